// Stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<UUID, Player> online = new HashMap<>();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Player getPlayer(UUID id) { return online.get(id); }
    /**
     * Not in Bukkit; marks a player online for getPlayer and isOnline.
     */
    public static void join(Player player) { online.put(player.getUniqueId(), player); }
    public static void quit(Player player) { online.remove(player.getUniqueId()); }
}
