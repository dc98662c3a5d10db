/*
 * Handles the /sw subcommands for players: a help listing, saving spawn and lobby positions to
 * spawns.yml, adding arena names to arenen.yml, and joining, leaving, starting and setup mode. The
 * join, leave, start and setup branches read and change static state held in main (ingame,
 * joinable, cdtime, setup). When a player leaves a running game, a single remaining player is
 * announced as the winner through GameMethoden.gameEnd and broadcasts. Both YAML files are
 * reloaded from disk on every call. Senders that are not players get no reply, and the method
 * returns true on every path.
 */
package de.MeldaRa.SkyWars.Cmd;

import de.MeldaRa.SkyWars.Main.main;
import de.MeldaRa.SkyWars.Methoden.GameMethoden;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class sw_cmd implements CommandExecutor
{
private main plugin;
	
	public sw_cmd(main m) { plugin = m; }


public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
	// Loading here on each command means hand edits to spawns.yml or config.yml take effect
	// without a reload; cfg2 is only read for maxPlayer.
	File file = new File("plugins/skywars", "spawns.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	File file2 = new File("plugins/skywars", "config.yml");
	FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
	if (sender instanceof Player)
	{
		Player p = (Player)sender;
		// With no subcommand, the help listing is shown; the same seven lines are repeated below
		// for bad setspawn arguments.
		if(args.length == 0)
		{
			p.sendMessage("§a----------" + main.prefix + "§a----------");
			p.sendMessage("§a/sw setspawn <1-" + cfg2.getInt("maxPlayer") + ">");
			p.sendMessage("§a/sw setlobby");
			p.sendMessage("§a/sw setup");
			p.sendMessage("§a/start");
			p.sendMessage("§a/sw list");
			p.sendMessage("§a----------" + main.prefix + "§a----------");
		}
		else if(args[0].equalsIgnoreCase("setspawn"))
		{
			// Admin permission or operator status is enough; anyone else gets no reply at all.
			if(p.hasPermission("sw.admin") || p.isOp())
			{
				if (args.length == 2)
				{
					// Cases "1" through "24" all fall through to the same save code, so the
					// accepted range is fixed at 1–24 whatever maxPlayer says; any other text,
					// such as "0" or "abc", shows the help.
					switch(args[1].toLowerCase())
					{
						case "1":
							
						case "2":
							
						case "3":
						case "4":
						case "5":
						case "6":
						case "7":
						case "8":
						case "9":
						case "10":
						case "11":
						case "12":
						case "13":
						case "14":
						case "15":
						case "16":
						case "17":
						case "18":
						case "19":
						case "20":
						case "21":
						case "22":
						case "23":
						case "24":
							
							Location loc = p.getLocation();
							String world = p.getWorld().getName();
							double x = loc.getX();
							double y = loc.getY();
							double z = loc.getZ();
							double yaw = loc.getYaw();
							double pitch = loc.getPitch();
								
							// Each spawn is stored under its own number key, e.g. "/sw setspawn 3"
							// writes test.3.world, test.3.x and so on; setting it again overwrites
							// it.
							cfg.set("test." + args[1] + ".world", world);
							cfg.set("test." + args[1] + ".x", x);
							cfg.set("test." + args[1] + ".y", y);
							cfg.set("test." + args[1] + ".z", z);
							cfg.set("test." + args[1] + ".yaw", yaw);
							cfg.set("test." + args[1] + ".pitch", pitch);
								
							try 
							{
								cfg.save(file);
								p.sendMessage(main.prefix + "§aDu has spawn §6" + args[1] + " §a erfolgreich gestetzt");
							} catch (IOException e)
							{
								e.printStackTrace();
								p.sendMessage(main.prefix + "§cEs gab einen fehler versuche es errneut");
							}
						break;
						default:
							p.sendMessage("§a----------" + main.prefix + "§a----------");
							p.sendMessage("§a/sw setspawn <1-" + cfg2.getInt("maxPlayer") + ">");
							p.sendMessage("§a/sw setlobby");
							p.sendMessage("§a/sw setup");
							p.sendMessage("§a/start");
							p.sendMessage("§a/sw list");
							p.sendMessage("§a----------" + main.prefix + "§a----------");
						break;
					}
				}
				else 
				{
					p.sendMessage("§a----------" + main.prefix + "§a----------");
					p.sendMessage("§a/sw setspawn <1-" + cfg2.getInt("maxPlayer") + ">");
					p.sendMessage("§a/sw setlobby");
					p.sendMessage("§a/sw setup");
					p.sendMessage("§a/start");
					p.sendMessage("§a/sw list");
					p.sendMessage("§a----------" + main.prefix + "§a----------");
				}
			}
		}
		else if(args[0].equalsIgnoreCase("addMap"))
		{
			// Unlike the other admin branches, operator status alone is not accepted here, and the
			// sender gets no reply on success or failure.
			if(p.hasPermission("sw.admin") && args.length >= 2)
			{
				File file1 = new File("plugins/skywars", "arenen.yml");
				FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
				
				// The name is appended without a duplicate check, so adding the same map twice
				// lists it twice.
				List<String> ls = cfg1.getStringList("namen");
				ls.add(args[1]);
				cfg1.set("namen", ls);
				
				try 
				{
					cfg1.save(file1);
				} catch (IOException e) 
				{
					// A failed save is only logged, and the player is not told.
					e.printStackTrace();
				}
			}
		}
		else if(args[0].equalsIgnoreCase("setlobby"))
		{
			if(p.hasPermission("sw.admin") || p.isOp())
			{
				Location loc = p.getLocation();
				String world = p.getWorld().getName();
				double x = loc.getX();
				double y = loc.getY();
				double z = loc.getZ();
				double yaw = loc.getYaw();
				double pitch = loc.getPitch();
					
				// These spawn.lobby keys are the ones the join branch reads back to teleport
				// players.
				cfg.set("spawn.lobby.world", world);
				cfg.set("spawn.lobby.x", x);
				cfg.set("spawn.lobby.y", y);
				cfg.set("spawn.lobby.z" , z);
				cfg.set("spawn.lobby.yaw", yaw);
				cfg.set("spawn.lobby.pitch", pitch);
					
				try 
				{
					cfg.save(file);
					p.sendMessage(main.prefix + "§aDu has die §6lobby §a erfolgreich gestetzt");
				} catch (IOException e)
				{
					e.printStackTrace();
					p.sendMessage(main.prefix + "§cEs gab einen fehler versuche es errneut");
				}
			}
		}
		else if(args[0].equalsIgnoreCase("join"))
		{
			// A player who is already in the game, or who joins while joinable is false, gets no
			// message and falls through to the final return.
			if((!main.ingame.contains(p)) && main.joinable)
			{
				// The player's items and armor are wiped, and food and health are set to 20,
				// before they are added to ingame.
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.setFoodLevel(20);
				p.setHealth(20);
				// Adding the player first means the join broadcast below also reaches the joining
				// player.
				main.ingame.add(p);
				
				File file1 = new File("plugins/skywars", "spawns.yml");
				FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
				
				String world = cfg1.getString("spawn.lobby.world");
				double x = cfg1.getDouble("spawn.lobby.x");
				double y = cfg1.getDouble("spawn.lobby.y");
				double z = cfg1.getDouble("spawn.lobby.z");
				double yaw = cfg1.getDouble("spawn.lobby.yaw");
				double pitch = cfg1.getDouble("spawn.lobby.pitch");
				
				// If the lobby was never set, the world name is null and the player stays where
				// they are.
				if(world != null)
				{
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setYaw((float)yaw);
					loc.setPitch((float)pitch);
					p.teleport(loc);
				}
				
				String msg = "§a> §3" + p.getDisplayName();
				for(Player pi : main.ingame)
				{
					pi.sendMessage(msg);
				}
				return true;
			}
		}
		else if(args[0].equalsIgnoreCase("start"))
		{
			// Only a player in the game who holds the sg.vip permission can shorten the countdown.
			if(main.ingame.contains(p) && p.hasPermission("sg.vip"))
			{	
				// The countdown is cut to 10 only when it is 11 or more, e.g. 45 becomes 10; at 8
				// it stays at 8, and no message is sent.
				if(main.cdtime >= 11)
				{
					main.cdtime = 10;
					for(Player pi : main.ingame)
					{
						pi.sendMessage(main.prefix + "§6Das Spiel startet in §310 §6Sekunden");
					}
					return true;
				}
			}
		}
		else if(args[0].equalsIgnoreCase("leave"))
			{
					if(main.ingame.contains(p))
					{
						// In bungee mode a leaving player is kicked; otherwise /spawn is run for
						// them.
						if(main.bungeeOn())
						{
							// While joinable is still true, the game has not started, so no win
							// check is needed.
							if (main.joinable)
							{
								p.sendMessage(main.prefix + "§adu hast die Arena verlassen");
								main.ingame.remove(p);
								
								for(Player ip : main.ingame)
								{
									ip.sendMessage(main.prefix + "§c<§3" + p.getDisplayName());
								}
								
								// The kick comes after the broadcast so that the leaving player is
								// already out of ingame and does not receive it.
								p.kickPlayer("");
								return true;
							}else
							{
								main.ingame.remove(p);
								p.sendMessage(main.prefix + "§adu hast die Arena verlassen");
								main.ingame.remove(p);
								
								for(Player ip : main.ingame)
								{
									ip.sendMessage(main.prefix + "§c<§3" + p.getDisplayName());
								}
								// After the removal, a size of 1 means exactly one player is left;
								// the loop below takes that player's name as the winner. At size
								// 0, no winner is announced.
								if(main.ingame.size() == 1)
								{
									GameMethoden.gameEnd(p);
									String winnerName = "";
									for(Player winner : main.ingame)
									{
										winnerName = winner.getName();
										winner.sendMessage(main.prefix + "§6Du hast die SkyWars gewonnen!");
									}
									for(Player po : Bukkit.getOnlinePlayers())
									{
										// Every online player gets the win message, not only those
										// in the arena.
										po.sendMessage(main.prefix + "§7" + winnerName + " §6Hat Die SkyWars Gewonnen");
									}
								}
								p.kickPlayer("");
								return true;
							}
							
						}else
						{
							if (main.joinable)
							{
								p.sendMessage(main.prefix + "du hast die Arena verlassen");
								main.ingame.remove(p);
								
								for(Player ip : main.ingame)
								{
									ip.sendMessage(main.prefix + "§6" + p.getDisplayName() + " §aHat das spiel verlassen");
								}
								// The player runs /spawn themselves, so it is subject to that
								// command's own permissions.
								p.performCommand("spawn");
								return true;
							}else
							{
								p.sendMessage(main.prefix + "du hast die Arena verlassen");
								main.ingame.remove(p);
								
								for(Player ip : main.ingame)
								{
									ip.sendMessage(main.prefix + "§6" + p.getDisplayName() + " §aHat das spiel verlassen");
								}
								if(main.ingame.size() == 1)
								{
									// gameEnd is passed the leaving player, not the winner.
									GameMethoden.gameEnd(p);
									String winnerName = "";
									for(Player winner : main.ingame)
									{
										winnerName = winner.getName();
										winner.sendMessage(main.prefix + "§6Du hast die SkyWars gewonnen!");
									}
									for(Player po : Bukkit.getOnlinePlayers())
									{
										po.sendMessage(main.prefix + "§7" + winnerName + " §6Hat Die SkyWars Gewonnen");
									}
									return true;
								}
								return true;			
							}	
						}
					}else
					{
						p.sendMessage(main.prefix + "§cDu bist in keiner Arena");
					}
					
			}
			else if(args[0].equalsIgnoreCase("list")) 
			{
				// Shows the current ingame count against maxPlayer; if maxPlayer is missing,
				// getInt gives 0.
				p.sendMessage(main.prefix + "§aVerbleibende Spieler:§6 " + main.ingame.size() + "§7/§6" + cfg2.getInt("maxPlayer"));
			}
			else if(args[0].equalsIgnoreCase("setup"))
			{
				if(p.hasPermission("sg.setup"))
				{
					// Moving a player into setup also takes them out of the game list.
					main.ingame.remove(p);
					main.setup.add(p);
					p.sendMessage(main.prefix + "§6Du bist nun im Setup modus");
				}
			}
			else if(args[0].equalsIgnoreCase("off"))
			{
				if(p.hasPermission("sw.off"))
				{
					// Disables every plugin on the server, this one included.
					Bukkit.getPluginManager().disablePlugins();
				}
			}
			else if(args[0].equalsIgnoreCase("setup"))
			{
				if(p.hasPermission("sw.admin"))
				{
					main.ingame.remove(p);
					main.setup.add(p);
				}
			}
		}
		return true;
	}
}
