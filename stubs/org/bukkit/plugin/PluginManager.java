// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the plugins and their listeners; an event reaches each @EventHandler method whose
 * parameter takes it, in the order of registration.
 */
public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.add(plugin);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			// Priority and ignoreCancelled are ignored, so handlers run in registration order;
			// Bukkit orders them by priority.
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.add(new Handler(plugin, listener, m));
			}
		}
	}

	/**
	 * Calls the handlers; an exception inside one is printed and the others still run.
	 */
	public <T extends Event> T callEvent(T event) {
		for (Handler h : new ArrayList<>(handlers)) {
			if (h.method.getParameterTypes()[0].isInstance(event) && h.plugin.isEnabled()) {
				try {
					h.method.invoke(h.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getServer().printError(e instanceof InvocationTargetException ? e.getCause() : e);
				}
			}
		}
		return event;
	}

	/**
	 * Disables every plugin: its tasks, listeners and commands stop.
	 */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			Bukkit.getServer().print(null, "Disabling " + plugin.getName());
			plugin.setEnabled(false);
			Bukkit.getScheduler().cancelTasks(plugin);
			handlers.removeIf(h -> h.plugin == plugin);
		}
	}

	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}
}
