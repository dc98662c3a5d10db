// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: one world named world, the players, the plugin loaded from plugin.yml and its
 * commands. Each message a player or the console receives is printed as "[NAME] text" without
 * colour codes.
 */
public class CraftServer {
	private final MinecraftServer server = new MinecraftServer();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final World world = new World("world");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Collection<Player> players = new ArrayList<>();
	private final Set<Player> leaving = new HashSet<>();
	private final CommandSender console = message -> print("Console", message);
	private final PrintStream out;
	private int maxPlayers = 20;
	private boolean running = true;

	public CraftServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml, creates its main class in a class loader of its own (so each server starts
	 * with fresh plugin state), gives it its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		URL yml = CraftServer.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		String base = yml.toString().substring(0, yml.toString().length() - "plugin.yml".length());
		ClassLoader loader = new URLClassLoader(new URL[] {new URL(base)}, CraftServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && !name.startsWith("java") && !name.startsWith("org.") && !name.startsWith("net.")) {
						try {
							c = findClass(name);
						} catch (ClassNotFoundException e) {
							// not the plugin's own: the server's loader has it
						}
					}
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> c : cmds.entrySet()) {
			commands.put(c.getKey(), new PluginCommand((String) c.getValue().get("usage"), plugin));
		}
		pluginManager.addPlugin(plugin);
		print(null, "Enabling " + plugin.getName() + " " + description.get("version"));
		try {
			plugin.setEnabled(true);
		} catch (RuntimeException e) {
			printError(e);
		}
		return plugin;
	}

	/**
	 * Prints what a player (or, with a null name, the server log) receives, without colour codes.
	 */
	public void print(String name, String message) {
		out.println((name == null ? "" : "[" + name + "] ") + message.replaceAll("§.", ""));
	}

	public void printError(Throwable e) {
		e.printStackTrace(out);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/** A copy, so that the callers may kick players while they go through it. */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = getPlayer(name);
		return p != null ? p : () -> name;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Only online players get the message and nothing is returned; Bukkit's broadcast also reaches
	 * the console and returns how many got it.
	 */
	public void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}

	/**
	 * Connects a player at the world's spawn: PlayerLoginEvent, refused unless its result is
	 * ALLOWED, then PlayerJoinEvent and its join message.
	 */
	public Player join(String name, boolean op, Collection<String> permissions) {
		// maxPlayers is not checked here; a real server refuses a full server with KICK_FULL
		// before calling the login event.
		Player p = new Player(name, op, permissions, new Location(world, 0, 64, 0));
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(p));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(null, name + " login refused: " + login.getKickMessage());
			return null;
		}
		players.add(p);
		String message = pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + name + " joined the game")).getJoinMessage();
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
		return p;
	}

	/**
	 * Disconnects a player: PlayerQuitEvent, then the player is gone and the others get the quit
	 * message. A player who is already leaving is left alone.
	 */
	public void quit(Player p) {
		if (!players.contains(p) || !leaving.add(p)) {
			return;
		}
		String message = pluginManager.callEvent(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game")).getQuitMessage();
		players.remove(p);
		leaving.remove(p);
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
	}

	public void kick(Player p, String message) {
		if (players.contains(p) && !leaving.contains(p)) {
			print(null, p.getName() + " kicked: " + message);
			quit(p);
		}
	}

	/**
	 * A command that a player types: PlayerCommandPreprocessEvent, then, unless cancelled, the
	 * command.
	 */
	public void chat(Player p, String message) {
		if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(p, message)).isCancelled()) {
			dispatchCommand(p, message.substring(1));
		}
	}

	/**
	 * Runs a command of an enabled plugin; false from the executor sends its usage line, an
	 * unknown command a message.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		// No aliases and no command permission from plugin.yml, both of which Bukkit honours.
		PluginCommand cmd = commands.get(words[0].toLowerCase());
		if (cmd == null || !cmd.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		try {
			CommandExecutor executor = cmd.getExecutor();
			// Without an executor the usage is sent here; in Bukkit the command goes to the
			// plugin's own onCommand.
			if (executor == null || !executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				for (String line : cmd.getUsage().replace("<command>", words[0]).split("\n")) {
					sender.sendMessage(line);
				}
			}
		} catch (RuntimeException e) {
			printError(e);
		}
		return true;
	}

	public void shutdown() {
		if (running) {
			// Plugins are not disabled here, while a real server disables them on stop.
			running = false;
			scheduler.cancelAllTasks();
			print(null, "Server stopped");
		}
	}
}
