// Stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    /**
     * The live list, which callers mutate; Bukkit returns a copy.
     */
    public List<Entity> getEntities() { return entities; }
    public List<Sound> getSounds() { return sounds; }
    /**
     * Only records the sound; Bukkit plays it at the location.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) { sounds.add(sound); }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z)); }

    public <T extends Entity> T spawn(Location at, Class<T> type) {
        try {
            T entity = type.getConstructor().newInstance();
            entity.teleport(at);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
