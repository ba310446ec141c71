// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class ItemSpawnEvent {
    private final Item item;
    private boolean cancelled;

    public ItemSpawnEvent(Item item) { this.item = item; }

    public Item getEntity() { return item; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
