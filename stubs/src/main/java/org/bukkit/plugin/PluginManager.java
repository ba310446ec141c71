// Stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method, EventHandler info) {}

    private final List<Handler> handlers = new ArrayList<>();

    public JavaPlugin loadPlugin() throws Exception {
        Properties yml = new Properties();
        // Bukkit parses plugin.yml as YAML; this reads it as Java Properties, which take ':' as a
        // separator, so flat lines like main work.
        yml.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null) {
                handlers.add(new Handler(listener, method, info));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
    }

    // Only ItemSpawnEvent is ever cancelled here.
    public void callEvent(Object event) {
        for (Handler handler : handlers) {
            boolean cancelled = event instanceof ItemSpawnEvent spawn && spawn.isCancelled();
            if (handler.method().getParameterTypes()[0].isInstance(event) && !(cancelled && handler.info().ignoreCancelled())) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
