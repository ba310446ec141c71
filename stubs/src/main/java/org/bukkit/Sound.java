// Stand-in.
package org.bukkit;

public enum Sound { ENTITY_ENDER_PEARL_THROW, ENTITY_ENDERMAN_TELEPORT }
