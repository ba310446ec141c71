/*
 * Builds one scene per instance: an east-facing dispenser at 0,64,0, the block above it as the
 * head slot, and a player three blocks west, joined so UUID lookups find them online.
 */
package com.selrator.pearldispenser;

import static org.bukkit.Material.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class Example {
    final World world = new World("world");
    final Player player = new Player();
    final Block dispenser = world.getBlockAt(0, 64, 0).set(DISPENSER, BlockFace.EAST, null);
    final Block top = dispenser.getRelative(BlockFace.UP);

    {
        player.teleport(new Location(world, -3, 64, 0));
        Bukkit.join(player);
    }

    /**
     * If no handler cancels the dispensed item's spawn, the last world entity returned is that
     * Item; main and the tests expect an EnderPearl otherwise.
     */
    Entity fire(Material head, OfflinePlayer skin) {
        player.place(top, head, skin);
        dispenser.dispense(new ItemStack(ENDER_PEARL));
        return world.getEntities().get(world.getEntities().size() - 1);
    }

    public static void main(String[] args) throws Exception {
        // Loads the plugin first so its handlers are registered before the scene raises any
        // events.
        Bukkit.getPluginManager().loadPlugin();
        Example scene = new Example();
        System.out.println("Player at " + scene.player.getLocation());
        EnderPearl pearl = (EnderPearl) scene.fire(DRAGON_HEAD, null);
        System.out.println("Told " + scene.player.getMessages());
        pearl.hit(scene.world.getBlockAt(6, 63, 0), BlockFace.UP);
        System.out.println("Pearl landed; player at " + scene.player.getLocation());
    }
}
