// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * The plugin's main class; the server creates it from plugin.yml and enables it.
 */
public abstract class JavaPlugin {
	private CraftServer server;
	private String name;
	private boolean enabled;

	public void init(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public CraftServer getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Public here; in Bukkit, setEnabled is protected and final.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}
}
