// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.block.*;
import org.bukkit.entity.Entity;

public record ProjectileHitEvent(Entity getEntity, Block getHitBlock, BlockFace getHitBlockFace) {
}
