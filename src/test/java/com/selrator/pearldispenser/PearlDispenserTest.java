/*
 * JUnit tests of the plugin's event handling, each test getting a fresh Example scene while the
 * static plugin registration and online-player map carry over between tests.
 */
package com.selrator.pearldispenser;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.projectiles.BlockProjectileSource;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;

class PearlDispenserTest extends Example {
    // Loaded once: each load registers its handlers again.
    static Object plugin;

    @BeforeAll
    static void start() throws Exception {
        plugin = Bukkit.getPluginManager().loadPlugin();
    }

    @Test
    void startsFromPluginYml() {
        assertInstanceOf(PearlDispenser.class, plugin);
    }

    @Test
    void linksOnlyAHeadOnADispenser() {
        // Only the third placement, a head right above the dispenser, may yield the message; a
        // head elsewhere and a non-head on the dispenser stay silent.
        player.place(world.getBlockAt(5, 65, 5), PLAYER_HEAD, player);
        player.place(top, DISPENSER, null);
        player.place(top, DRAGON_HEAD, null);
        assertEquals(List.of("§aDispenser vinculado!"), player.getMessages());
    }

    @Test
    void launchesThePearlOnlyForAPlacerWhoseHeadItIs() {
        // A head skinned with some other player lets the dispensed Item spawn, so fire returns it
        // rather than a pearl.
        assertInstanceOf(Item.class, fire(PLAYER_HEAD, new Player()));
        EnderPearl pearl = (EnderPearl) fire(DRAGON_HEAD, null);
        assertEquals("1.3, 64.5, 0.5 yaw 0.0 pitch 0.0", pearl.getLocation().toString());
        assertEquals(new Vector(1.8, 0, 0), pearl.getVelocity());
        assertEquals(new BlockProjectileSource(dispenser), pearl.getShooter());
        assertEquals(List.of(Sound.ENTITY_ENDER_PEARL_THROW), world.getSounds());
    }

    @Test
    void teleportsTheOnlineOwnerWhereThePearlHits() {
        Location start = player.getLocation();
        start.setPitch(-30);
        player.teleport(start);
        player.setFallDistance(9);
        ((EnderPearl) fire(DRAGON_HEAD, null)).hit(world.getBlockAt(8, 64, 2), BlockFace.WEST);
        // Expected spot is the hit block 8,64,2 plus 0.5 on x and z, moved one block west by the
        // hit face, with the earlier pitch kept.
        assertEquals("7.5, 64.0, 2.5 yaw 0.0 pitch -30.0", player.getLocation().toString());
        assertEquals(0, player.getFallDistance());
        assertEquals(List.of(Sound.ENTITY_ENDERMAN_TELEPORT), player.getSounds());
        // Empty means neither the dispensed item nor the pearl is left in the world.
        assertEquals(List.of(), world.getEntities());
        EnderPearl pearl = (EnderPearl) fire(DRAGON_HEAD, null);
        Bukkit.quit(player);
        pearl.hit(top, BlockFace.UP);
        Bukkit.join(player);
        pearl.hit(top, BlockFace.UP);
        // Still one sound: no teleport while the owner is offline, nor when the same pearl hits
        // again after they rejoin.
        assertEquals(1, player.getSounds().size());
    }
}
