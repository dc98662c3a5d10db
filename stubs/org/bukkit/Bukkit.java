// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static access to the running server.
 */
public final class Bukkit {
	private static CraftServer server;

	private Bukkit() {
	}

	/**
	 * Replaces any server already set, whereas Bukkit throws when the server is set a second time.
	 */
	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static CraftServer getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Messenger getMessenger() {
		return server.getMessenger();
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static void shutdown() {
		server.shutdown();
	}

	/**
	 * The holder is ignored here, while Bukkit's inventory keeps it as its holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}

	public static Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(title, type.getDefaultSize());
	}
}
