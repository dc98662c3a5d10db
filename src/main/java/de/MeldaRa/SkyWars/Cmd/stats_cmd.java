/*
 * Shows kills, deaths, K/D and points from stats.yml, for the sender with no argument or for a
 * named player with one. The file is read again on each call, so values written elsewhere appear
 * without a reload.
 */
package de.MeldaRa.SkyWars.Cmd;

import de.MeldaRa.SkyWars.Main.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class stats_cmd implements CommandExecutor {
  private main plugin;

  public stats_cmd(main main) {
    this.plugin = main;
  } 
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // The path is relative to the server's working directory. Keys missing from the file read as
    // 0, the getInt default.
    File file = new File("plugins/skywars", "stats.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if (sender instanceof Player) {
				Player p = (Player) sender;
			if (args.length == 0) {
				int kills = cfg.getInt(p.getName() + ".kills");
				int death = cfg.getInt(p.getName() + ".death");
				int Punkte = cfg.getInt(p.getName() + ".Punkte");
				// With no deaths the ratio is the kill count itself, which avoids dividing by
				// zero: 7 kills and 0 deaths show 7.0, and 7 kills and 2 deaths show 3.5.
				double kd = death == 0 ? kills : (double) kills / death;
				p.sendMessage(main.prefix + "§6Deine Stats:");
				p.sendMessage("§3kills:§6 " + kills);
				p.sendMessage("§3deaths:§6 " + death);
				p.sendMessage("§3K/D:§6 " + kd);
				p.sendMessage("§3Punkte:§6 " + Punkte);
				p.sendMessage(main.prefix + "§6------------");
				return true;
			}
			else if (args.length == 1) {
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
				// Checking for the name's section first separates players absent from the file
				// from players whose stats are all 0.
				if (cfg.contains(target.getName())) {
				int kills = cfg.getInt(target.getName() + ".kills");
				int death = cfg.getInt(target.getName() + ".death");
				int Punkte = cfg.getInt(target.getName() + ".Punkte");
				double kd = death == 0 ? kills : (double) kills / death;
				p.sendMessage(main.prefix + "§6Die Stats von: §e" + target.getName());
				p.sendMessage("§3kills:§6 " + kills);
				p.sendMessage("§3deaths:§6 " + death);
				p.sendMessage("§3K/D:§6 " + kd);
				p.sendMessage("§3Punkte:§6 " + Punkte);
				p.sendMessage(main.prefix + "§6------------");
				return true;
				}
				else {
					p.sendMessage(main.prefix + "§cDieser Spieler hat noch nich in dieser Arena Gespielt!");
				}
			}
			}
    // Reached for console senders, two or more arguments, and a NAME without stats. Returning
    // false makes Bukkit print the command's usage text.
    return false;
  }
  
}
