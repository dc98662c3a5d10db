// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String usage, JavaPlugin plugin) {
		super(usage);
		this.plugin = plugin;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	/**
	 * Null until set here; Bukkit defaults it to the plugin.
	 */
	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
