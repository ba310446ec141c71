// Stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private BlockFace facing;
    OfflinePlayer skullOwner;
    final PersistentDataContainer data = new PersistentDataContainer();

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Material getType() { return type; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Block getRelative(BlockFace face) { return getLocation().add(face.getDirection()).getBlock(); }
    /**
     * Every block reports a facing here, null unless set; Bukkit's block data is Directional only
     * for blocks that can face.
     */
    public Directional getBlockData() { return () -> facing; }

    public Block set(Material type, BlockFace facing, OfflinePlayer skullOwner) {
        this.type = type;
        this.facing = facing;
        this.skullOwner = skullOwner;
        return this;
    }

    public BlockState getState() {
        return switch (type) {
            case DISPENSER -> new Dispenser(this);
            case DRAGON_HEAD, DRAGON_WALL_HEAD, PLAYER_HEAD, PLAYER_WALL_HEAD -> new Skull(this);
            default -> new BlockState() {};
        };
    }

    public void dispense(ItemStack stack) {
        // Nothing checks this event for cancellation, unlike Bukkit, where a cancelled dispense
        // drops no item.
        Bukkit.getPluginManager().callEvent(new BlockDispenseEvent(this, stack));
        Item item = new Item(stack);
        item.teleport(getLocation().add(0.5, 0.5, 0.5).add(facing.getDirection().multiply(0.7)));
        ItemSpawnEvent spawn = new ItemSpawnEvent(item);
        Bukkit.getPluginManager().callEvent(spawn);
        if (!spawn.isCancelled()) {
            world.getEntities().add(item);
        }
    }
}
