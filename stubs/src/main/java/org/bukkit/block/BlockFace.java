// Stand-in.
package org.bukkit.block;

import org.bukkit.util.Vector;

public enum BlockFace {
    UP(0, 1, 0), DOWN(0, -1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(1, 0, 0), WEST(-1, 0, 0);

    private final Vector direction;

    BlockFace(int x, int y, int z) { direction = new Vector(x, y, z); }

    /**
     * Shares one vector; Bukkit returns fresh copies.
     */
    public Vector getDirection() { return direction; }
}
