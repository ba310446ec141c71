// Stand-in: operations return new vectors.
package org.bukkit.util;

public record Vector(double getX, double getY, double getZ) {
    public Vector multiply(double m) { return new Vector(getX * m, getY * m, getZ * m); }
    public Vector normalize() { return multiply(1 / Math.sqrt(getX * getX + getY * getY + getZ * getZ)); }
    /**
     * Returns itself; Bukkit returns a copy.
     */
    public Vector clone() { return this; }
}
