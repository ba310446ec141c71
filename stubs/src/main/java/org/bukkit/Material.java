// Stand-in.
package org.bukkit;

public enum Material { AIR, DISPENSER, DRAGON_HEAD, DRAGON_WALL_HEAD, PLAYER_HEAD, PLAYER_WALL_HEAD, ENDER_PEARL }
