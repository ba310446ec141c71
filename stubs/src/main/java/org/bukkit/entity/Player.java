// Stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockPlaceEvent;

public class Player extends Entity implements OfflinePlayer {
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private float fallDistance;

    public List<String> getMessages() { return messages; }
    public List<Sound> getSounds() { return sounds; }
    public float getFallDistance() { return fallDistance; }
    public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }
    public void sendMessage(String message) { messages.add(message); }
    public boolean isOnline() { return Bukkit.getPlayer(getUniqueId()) == this; }
    public void playSound(Location at, Sound sound, float volume, float pitch) { sounds.add(sound); }

    public void place(Block block, Material type, OfflinePlayer skin) {
        // The block stays set whatever handlers do; Bukkit reverts a cancelled placement.
        Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(block.set(type, null, skin), this));
    }
}
