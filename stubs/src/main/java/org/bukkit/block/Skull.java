// Stand-in.
package org.bukkit.block;

import org.bukkit.OfflinePlayer;

public class Skull extends TileState {
    Skull(Block block) { super(block); }

    public OfflinePlayer getOwningPlayer() { return block.skullOwner; }
}
