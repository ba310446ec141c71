// Stand-in.
package org.bukkit.block;

import org.bukkit.projectiles.BlockProjectileSource;

public class Dispenser extends TileState {
    Dispenser(Block block) { super(block); }

    public BlockProjectileSource getBlockProjectileSource() { return new BlockProjectileSource(block); }
}
