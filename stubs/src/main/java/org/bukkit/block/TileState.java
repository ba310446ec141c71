// Stand-in.
package org.bukkit.block;

import org.bukkit.persistence.PersistentDataContainer;

public class TileState implements BlockState {
    protected final Block block;
    private final PersistentDataContainer data = new PersistentDataContainer();

    TileState(Block block) {
        this.block = block;
        data.putAll(block.data);
    }

    public PersistentDataContainer getPersistentDataContainer() { return data; }
    /**
     * Only merges data back; Bukkit's update returns a boolean.
     */
    public void update() { block.data.putAll(data); }
}
