// Stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

public abstract class JavaPlugin {
    public void onEnable() {}
    /**
     * Bukkit's logger prefixes the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
}
