// Stand-in.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    /**
     * Ignores the type; Bukkit checks it.
     */
    public <T> T get(NamespacedKey key, PersistentDataType type) { return (T) get(key); }
    public void set(NamespacedKey key, PersistentDataType type, Object value) { put(key, value); }
}
