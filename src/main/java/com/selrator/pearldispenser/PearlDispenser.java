/*
 * Turns ender pearls dispensed by a dispenser that has a linked head on top into pearls that
 * teleport a player. Placing a head on a dispenser tags the head with the placer's UUID. A later
 * pearl dispense from that dispenser is recorded as pending, keyed by block. A pearl item that
 * spawns near it is then cancelled and replaced with a launched EnderPearl whose owner is
 * remembered in the pearls map. When that pearl hits something, the owner is teleported to the hit
 * point. Pending entries expire after 1500 ms and are pruned before every insert or lookup.
 */
package com.selrator.pearldispenser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Skull;
import org.bukkit.block.TileState;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.BlockProjectileSource;
import org.bukkit.util.Vector;

public class PearlDispenser extends JavaPlugin implements Listener {

    /**
     * Created in onEnable and used by both onPlace and getOwner, so the two must share the same
     * key name.
     */
    private NamespacedKey key;
    /**
     * Entries are added when a pearl is launched and removed only in onHit.
     */
    private final Map<UUID, UUID> pearls = new HashMap<>(); // pearl uuid -> owner uuid
    /**
     * Keyed by toBlockKey, so a second dispense from the same block replaces the earlier pending
     * entry.
     */
    private final Map<String, PendingDispense> pendingDispenses = new HashMap<>();

    @Override
    public void onEnable() {
        this.key = new NamespacedKey(this, "owner_uuid");
        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("PearlDispenser ON");
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent e) {
        Block b = e.getBlockPlaced();
        Material type = b.getType();

        if (type != Material.DRAGON_HEAD && type != Material.DRAGON_WALL_HEAD
                && type != Material.PLAYER_HEAD && type != Material.PLAYER_WALL_HEAD) {
            return;
        }

        Block below = b.getRelative(BlockFace.DOWN);
        if (below.getType() != Material.DISPENSER) {
            return;
        }

        // The state is a snapshot, and update() is what writes the new tag back to the head in the
        // world.
        if (b.getState() instanceof TileState state) {
            state.getPersistentDataContainer().set(
                    key,
                    PersistentDataType.STRING,
                    e.getPlayer().getUniqueId().toString()
            );
            state.update();
            e.getPlayer().sendMessage("§aDispenser vinculado!");
        }
    }

    // Paso 1: recordar cuándo un dispenser con cabeza soltó ender pearl
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDispense(BlockDispenseEvent e) {
        // At MONITOR priority with ignoreCancelled, this runs only when no other listener
        // cancelled the dispense.
        if (e.getItem().getType() != Material.ENDER_PEARL) {
            return;
        }

        Block block = e.getBlock();
        if (block.getType() != Material.DISPENSER) {
            return;
        }

        // getOwner yields null unless the block above is a head linked as getOwner requires.
        UUID owner = getOwner(block);
        if (owner == null) {
            return;
        }

        cleanupOldPending();

        pendingDispenses.put(
                toBlockKey(block),
                new PendingDispense(block.getLocation().clone(), owner, System.currentTimeMillis())
        );
    }

    // Paso 2: transformar SOLO esa perla concreta en una perla mágica del jugador
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onItemSpawn(ItemSpawnEvent e) {
        Item itemEntity = e.getEntity();
        ItemStack stack = itemEntity.getItemStack();

        if (stack.getType() != Material.ENDER_PEARL) {
            return;
        }

        cleanupOldPending();

        PendingDispense matched = null;
        Block matchedBlock = null;

        // Takes the first pending dispenser whose centre is within 2 blocks, squared distance 4.0,
        // of the item; an item 1.5 blocks away gives 2.25 and matches. The HashMap order decides
        // between several dispensers in range.
        for (PendingDispense pending : pendingDispenses.values()) {
            Location dispenserLoc = pending.location();
            Location itemLoc = itemEntity.getLocation();

            if (!dispenserLoc.getWorld().equals(itemLoc.getWorld())) {
                continue;
            }

            // The clone keeps the stored location unchanged by the half-block centring offset.
            double distanceSquared = dispenserLoc.clone().add(0.5, 0.5, 0.5).distanceSquared(itemLoc);

            // margen generoso, pero sigue siendo específico
            if (distanceSquared <= 4.0) {
                matched = pending;
                matchedBlock = dispenserLoc.getBlock();
                break;
            }
        }

        if (matched == null || matchedBlock == null) {
            return;
        }

        // Ya emparejamos esta perla concreta con este dispenser
        pendingDispenses.remove(toBlockKey(matchedBlock));

        // Quitamos el ItemEntity normal de la ender pearl
        e.setCancelled(true);

        // Calculamos lanzamiento hacia delante
        Directional dir = (Directional) matchedBlock.getBlockData();
        // For a dispenser facing north the direction is (0,0,-1), so the pearl spawns at the block
        // centre plus (0,0,-0.8), just past the front face, and moves at 1.8 blocks per tick.
        Vector direction = dir.getFacing().getDirection().normalize();
        Vector velocity = direction.clone().multiply(1.8);

        Location spawnLoc = matchedBlock.getLocation()
                .add(0.5, 0.5, 0.5)
                .add(direction.clone().multiply(0.8));

        EnderPearl pearl = matchedBlock.getWorld().spawn(spawnLoc, EnderPearl.class);
        pearl.setVelocity(velocity);

        // The shooter is the dispenser, not the player; the owner is tracked only through the
        // pearls map.
        if (matchedBlock.getState() instanceof Dispenser dispenser) {
            BlockProjectileSource source = dispenser.getBlockProjectileSource();
            if (source != null) {
                pearl.setShooter(source);
            }
        }

        pearls.put(pearl.getUniqueId(), matched.ownerUuid());

        matchedBlock.getWorld().playSound(
                spawnLoc,
                Sound.ENTITY_ENDER_PEARL_THROW,
                1.0f,
                1.0f
        );
    }

    @EventHandler(ignoreCancelled = true)
    public void onHit(ProjectileHitEvent e) {
        if (!(e.getEntity() instanceof EnderPearl pearl)) {
            return;
        }

        // Removing the entry first means each pearl teleports at most once, and pearls this plugin
        // never launched return null here.
        UUID owner = pearls.remove(pearl.getUniqueId());
        if (owner == null) {
            return;
        }

        Player p = Bukkit.getPlayer(owner);
        if (p == null || !p.isOnline()) {
            return;
        }

        Location hit;

        if (e.getHitBlock() != null) {
            // A block hit lands the owner beside the struck face. An entity hit uses the pearl's
            // own position.
            hit = e.getHitBlock().getRelative(e.getHitBlockFace()).getLocation().add(0.5, 0.0, 0.5);
        } else {
            hit = pearl.getLocation().clone();
        }

        // The player keeps their current facing after the teleport.
        hit.setYaw(p.getLocation().getYaw());
        hit.setPitch(p.getLocation().getPitch());

        p.teleport(hit);
        // Clears accumulated fall distance, so a fall before the teleport causes no damage on
        // arrival.
        p.setFallDistance(0f);
        p.playSound(hit, Sound.ENTITY_ENDERMAN_TELEPORT, 1.0f, 1.0f);

        pearl.remove();
    }

    /**
     * For a dragon head, returns the stored placer UUID and treats a missing, empty or malformed
     * value as unlinked. For a player head, returns the skin owner's UUID, but only when it equals
     * the UUID stored by onPlace, so the head must show the player who placed it.
     */
    private UUID getOwner(Block dispenser) {
        Block above = dispenser.getRelative(BlockFace.UP);
        Material type = above.getType();

        if (type == Material.DRAGON_HEAD || type == Material.DRAGON_WALL_HEAD) {
            if (!(above.getState() instanceof TileState state)) {
                return null;
            }

            String uuid = state.getPersistentDataContainer().get(key, PersistentDataType.STRING);
            if (uuid == null || uuid.isEmpty()) {
                return null;
            }

            try {
                return UUID.fromString(uuid);
            } catch (IllegalArgumentException ignored) {
                return null;
            }
        }

        if (type == Material.PLAYER_HEAD || type == Material.PLAYER_WALL_HEAD) {
            if (!(above.getState() instanceof Skull skull)) {
                return null;
            }

            OfflinePlayer owner = skull.getOwningPlayer();
            if (owner == null || owner.getUniqueId() == null) {
                return null;
            }

            String placer = skull.getPersistentDataContainer().get(key, PersistentDataType.STRING);
            // The comparison ignores case, so an upper-case stored UUID string still matches.
            if (placer == null || !placer.equalsIgnoreCase(owner.getUniqueId().toString())) {
                return null;
            }

            return owner.getUniqueId();
        }

        return null;
    }

    private void cleanupOldPending() {
        long now = System.currentTimeMillis();
        // Keeps entries whose age is at most 1500 ms; one created at 1000 and checked at 2600 is
        // 1600 ms old and is dropped.
        pendingDispenses.entrySet().removeIf(entry -> now - entry.getValue().createdAt() > 1500L);
    }

    private String toBlockKey(Block block) {
        // Produces keys such as "world:10:64:-3", so dispensers in different worlds never collide.
        return block.getWorld().getName() + ":" + block.getX() + ":" + block.getY() + ":" + block.getZ();
    }

    private record PendingDispense(Location location, UUID ownerUuid, long createdAt) {}
}
