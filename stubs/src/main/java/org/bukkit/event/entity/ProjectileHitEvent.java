// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public record ProjectileHitEvent(Entity getEntity, Block getHitBlock) {
}
