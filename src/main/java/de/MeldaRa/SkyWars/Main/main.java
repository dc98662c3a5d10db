/*
 * Keeps the state of one SkyWars server in static fields that listeners and commands read and
 * change, and drives the round with per-second scheduler tasks. onEnable resets the flags,
 * registers listeners and commands, seeds the votes, writes default config and starts the MOTD and
 * lobby countdown tasks. Countdown ticks while ingame has two or more players, then spawns them,
 * freezes movement and calls gameStart, which unfreezes them after 20 seconds. endGameCountDown
 * resets or shuts down once restart is set and at most one player is left.
 */
package de.MeldaRa.SkyWars.Main;

import de.MeldaRa.SkyWars.Chest.Chest;
import de.MeldaRa.SkyWars.Cmd.hub_cmd;
import de.MeldaRa.SkyWars.Cmd.start_cmd;
import de.MeldaRa.SkyWars.Cmd.stats_cmd;
import de.MeldaRa.SkyWars.Cmd.sw_cmd;
import de.MeldaRa.SkyWars.Cmd.vote_cmd;
import de.MeldaRa.SkyWars.Kit.kitManager;
import de.MeldaRa.SkyWars.Listener.BlockEventListener;
import de.MeldaRa.SkyWars.Listener.EntityDamageByEntityEventListener;
import de.MeldaRa.SkyWars.Listener.EntityDamageEventListener;
import de.MeldaRa.SkyWars.Listener.FoodLevelChangeEventListener;
import de.MeldaRa.SkyWars.Listener.InventoryClickEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerCommandPreprocessEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerDeathEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerInteracktEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerJoinEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerLoginEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerMoveEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerPicupItemEventListener;
import de.MeldaRa.SkyWars.Listener.PlayerQuitEventListener;
import de.MeldaRa.SkyWars.Listener.SignChangeEventlistener;
import de.MeldaRa.SkyWars.Methoden.GameMethoden;
import de.MeldaRa.SkyWars.Methoden.SpawnPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	public static String prefix;
	public static String status; // lobby, ingame, restarting
	public static String map;
	/**
	 * Players in the round; joining adds them, quitting removes them, and its size gates Countdown
	 * and endGameCountDown.
	 */
	public static ArrayList<Player> ingame = new ArrayList<>();
	/**
	 * Players who cannot pick up items; endGameCountDown clears this list when it resets.
	 */
	public static ArrayList<Player> spectator = new ArrayList<>();
	public static ArrayList<Player> getSpawn = new ArrayList<>();
	public static ArrayList<Player> setup = new ArrayList<>();
	public static List<String>voted = new ArrayList<>();
	/**
	 * Map name to vote count; addToList puts test at 0, and Countdown finds the highest count when
	 * the lobby timer ends.
	 */
	public static HashMap<String, Integer> votes = new HashMap<>();
	public static List<String> arenas = new ArrayList<>();
	/**
	 * While true, new joiners are reset and added to ingame; Countdown sets it false when the
	 * round starts.
	 */
	public static boolean joinable;
	/**
	 * Set true when gameStart finishes; it blocks logins and makes the MOTD show Ingame.
	 */
	public static boolean inArena;
	/**
	 * False from spawning until gameStart finishes, during which PlayerMoveEventListener holds
	 * players in place.
	 */
	public static boolean moveable;
	/**
	 * endGameCountDown does nothing until this is true and sets it back to false after a reset.
	 */
	public static boolean restart;
	/**
	 * Seconds left in the lobby countdown; Countdown lowers it by one per second and shows it as
	 * the XP level.
	 */
	public static int cdtime = 120;
	/**
	 * Seconds until Death() teleports the dead player; each Death() call counts down its own copy.
	 */
	public static int ideath = 2;

	/**
	 * The static flags default to false, so they are set here before any listener runs; without
	 * joinable true no joiner would be admitted.
	 */
	@Override
	public void onEnable() {
		map = "test";
		joinable = true;
		inArena = false;
		restart = false;
		moveable = true;
		ingame.clear();
		prefix = GameMethoden.getPrefix();
		status = "lobby";
		new PlayerCommandPreprocessEventListener(this);
		new FoodLevelChangeEventListener(this);
		new EntityDamageByEntityEventListener(this);
		new PlayerDeathEventListener(this);
		new PlayerJoinEventListener(this);
		new PlayerInteracktEventListener(this);
		new PlayerLoginEventListener(this);
		new SignChangeEventlistener(this);
		new BlockEventListener(this);
		new PlayerMoveEventListener(this);
		new EntityDamageEventListener(this);
		new PlayerPicupItemEventListener(this);
		new InventoryClickEventListener(this);
		new PlayerQuitEventListener(this);
		new Chest(this);
		new GameMethoden(this);
		this.getCommand("sw").setExecutor(new sw_cmd(this));
		this.getCommand("stats").setExecutor(new stats_cmd(this));
		this.getCommand("start").setExecutor(new start_cmd(this));
		this.getCommand("vote").setExecutor(new vote_cmd(this));
		this.getCommand("hub").setExecutor(new hub_cmd(this));
		addToList();
		setCfg();
		Sign();
		// Started once here; it checks ingame each second and does nothing with fewer than two
		// players or once it has reached 0.
		Countdown();
		// Registers the outgoing BungeeCord channel so the plugin can send plugin messages to the
		// proxy.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

	}

	/**
	 * Adds test to arenas and puts test at 0 in votes. The loop writes the same key once per
	 * arena, so votes holds test at 0 however many arenas the list has; each call appends another
	 * test to arenas.
	 */
	public static void addToList() {
		File file = new File("plugins/skywars", "arenen.yml");
		YamlConfiguration.loadConfiguration(file);
			arenas.add("test");
			for (String all : arenas) {
				votes.put("test", 0);
			}

	}

	/**
	 * Every 20 ticks, starting after one second, sets the server-list MOTD through the CraftBukkit
	 * 1.8 server internals. It shows Ingame while inArena is true, full when the online count
	 * equals the maximum, and Join otherwise.
	 */
	public void Sign() {
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

			@Override
			public void run() {
				if (inArena == false) {
					if (Bukkit.getOnlinePlayers().size() == Bukkit.getMaxPlayers()) {

						((CraftServer) Bukkit.getServer()).getServer()
								.setMotd("§7[§6full§7]");
					} else {

						((CraftServer) Bukkit.getServer()).getServer()
								.setMotd("§7[§aJoin§7]");
					}
				} else {
					((CraftServer) Bukkit.getServer()).getServer().setMotd(
							"§7[§cIngame§7]");

				}
			}
		}, 20, 20);
	}

	/**
	 * Teleports p to spawn point 1 of the current map and restores full health. With ideath 2, the
	 * first run one second after the call lowers the copy to 1, and the second run reaches 0 and
	 * teleports.
	 */
	public void Death(Player p) {
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

			int ideath = main.ideath;

			@Override
			public void run() {
				ideath--;
				// This call's own count reaches zero once, so its player is teleported once.
				if (ideath == 0) {
					File file = new File("plugins/skywars", "spawns.yml");
					FileConfiguration cfg = YamlConfiguration
							.loadConfiguration(file);
					// Keys are built from the map name, so for map test the world is read from
					// test.1.world.
					String world = cfg.getString(map + ".1.world");
					double x = cfg.getDouble(map + ".1.x");
					double y = cfg.getDouble(map + ".1.y");
					double z = cfg.getDouble(map + ".1.z");
					double yaw = cfg.getDouble(map + ".1.yaw");
					double pitch = cfg.getDouble(map + ".1.pitch");
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setYaw((float) yaw);
					loc.setPitch((float) pitch);
					p.teleport(loc);
					p.setHealth(20);
				}
			}
		}, 20, 20);
	}

	/**
	 * Returns a constant true, so every caller takes its BungeeCord branch.
	 */
	public static boolean bungeeOn() {
		return true;
	}

	/**
	 * Defaults are written only when Prefix is missing, so a file that already has a Prefix is
	 * left untouched even if maxPlayer is absent.
	 */
	public void setCfg() {
		File file = new File("plugins/skywars", "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (!cfg.contains("Prefix")) {
			cfg.set("Prefix", "&7[&bSkyWars&7]");
			cfg.set("maxPlayer", 8);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each second it checks that restart is set and that ingame holds at most one player; only
	 * then does it broadcast and count down from 15. The messages read 15 to 1, and the reset
	 * happens on the tick that showed 1.
	 */
	public void endGameCountDown() {
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
			int i = 15;

			@Override
			public void run() {
				if (restart == true) {
					if (ingame.size() == 1 || ingame.size() == 0) {
						status = "restarting";
						Bukkit.broadcastMessage(prefix + "§cDer Server startet in §4" + i + " §cneu");
						for (Player po : Bukkit.getOnlinePlayers()) {
							// Each player is shown to every other player again.
							for (Player pi : Bukkit.getOnlinePlayers()) {
								po.showPlayer(pi);
							}
						}
						i--;
						if (i == 0) {
							// Because bungeeOn returns true, this path runs: everyone is kicked,
							// the console runs wr reset now, and the server shuts down.
							if (bungeeOn()) {
								for (Player po : Bukkit.getOnlinePlayers()) {

									po.kickPlayer("§cRestarting");

								}
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "wr reset now");
								Bukkit.shutdown();
								Bukkit.getScheduler().cancelAllTasks();
							} else {
								// Puts the flags and cdtime back to their onEnable values so a new
								// lobby round can begin without a server restart.
								Chest.sgchests.clear();
								for (Player po : Bukkit.getOnlinePlayers()) {
									for (Player pi : Bukkit.getOnlinePlayers()) {
										po.showPlayer(pi);
									}
								}
								for (Player p : spectator) {
									p.performCommand("spawn");
								}
								joinable = true;
								inArena = false;
								moveable = true;
								restart = false;
								cdtime = 120;
							}
							// Both lists are emptied after either branch, so no player carries
							// over into the next round.
							ingame.clear();
							spectator.clear();
						}
					}
				}

			}
		}, 20, 20);
	}

	/**
	 * Counts 20 seconds after Countdown spawns the players. i is lowered before the checks, so the
	 * first run, one second after scheduling, sees 19. Messages go out at 10, 5, 3, 2 and 1, and
	 * at 0 movement is unlocked and inArena is set.
	 */
	public void gameStart() {
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
			int i = 20;

			@Override
			public void run() {

				i--;

				for (Player p : ingame) {
					if (i == 10) {
						p.sendMessage(prefix + "§6Noch §3" + i + " §6Sekunden");
					}
					if (i == 5) {
						p.sendMessage(prefix + "§6Noch §3" + i + " §6Sekunden");
					}
					if (i == 3) {
						p.sendMessage(prefix + "§6Noch §3" + i + " §6Sekunden");
					}
					if (i == 2) {
						p.sendMessage(prefix + "§6Noch §3" + i + " §6Sekunden");
					}
					if (i == 1) {
						p.sendMessage(prefix + "§6Noch §3" + i + " §6Sekunde");
					}
					if (i == 0) {
						p.sendMessage(prefix + "§6Lasset die Spiele Beginnen");
						// These flags are set inside the loop, so they change only if ingame holds
						// at least one player on that tick.
						moveable = true;
						inArena = true;
					}
				}
			}
		}, 20, 20);
	}

	/**
	 * Pauses without resetting whenever ingame has fewer than two players, so a lobby that drops
	 * to one player later resumes where it stopped. With two players throughout, cdtime goes 119,
	 * 118 and on and reaches 0 after 120 seconds. Because the guard needs cdtime above 0, the
	 * start branch runs once until cdtime is set back.
	 */
	public void Countdown() {
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

			@SuppressWarnings("unused")
			@Override
			public void run() {
				if (ingame.size() >= 2 && cdtime > 0) {
					cdtime--;
					for (Player p : ingame) {

						// The XP level bar serves as a visible timer for the players in the round.
						p.setLevel(cdtime);
					}
					if ((cdtime == 120) || (cdtime == 60) || (cdtime == 30)
							|| (cdtime == 10) || (cdtime == 5) || (cdtime == 3)
							|| (cdtime == 2) || (cdtime == 1)) {
						for (Player p : ingame) {
							p.sendMessage(prefix + "§6Das Spiel startet in §3"
									+ cdtime + " §6Sekunden");
						}
					}

					if (cdtime == 0) {
						// max starts at 0, so when every count is 0 the highest count found is 0.
						int max = 0;
						for (int i : votes.values()) {
							if (i > max) {
								max = i;
							}
						}
						String winner = "";
						for (String all : votes.keySet()) {
							if (votes.get(all) == max) {
								winner = "test";
							}
						}
						for (Player p : ingame) {
							p.sendMessage(prefix + "§6Das Spiel beginnt!");
						}
						SpawnPlayer.spawn();
						kitManager.getKit();
						// After spawning, joinable false keeps later joiners out of ingame,
						// moveable false holds the spawned players in place, and gameStart then
						// begins the 20-second release.
						joinable = false;
						moveable = false;
						status = "ingame";
						gameStart();
					}
				}
			}
		}, 20, 20);
	}

}
