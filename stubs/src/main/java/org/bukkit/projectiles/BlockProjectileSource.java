// Stand-in.
package org.bukkit.projectiles;

import org.bukkit.block.Block;

public record BlockProjectileSource(Block getBlock) {
}
