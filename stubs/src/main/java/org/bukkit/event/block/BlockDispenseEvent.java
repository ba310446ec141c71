// Stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public record BlockDispenseEvent(Block getBlock, ItemStack getItem) {
}
