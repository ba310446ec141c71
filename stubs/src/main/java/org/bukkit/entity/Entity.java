// Stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Entity {
    private final UUID id = UUID.randomUUID();
    private Location location;

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location.clone(); }
    public void remove() { location.getWorld().getEntities().remove(this); }
    /**
     * Returns nothing, unlike Bukkit's teleport, which returns a boolean.
     */
    public void teleport(Location to) { location = to.clone(); }
}
