/*
 * Lets a player who has sw.vip and is in main.ingame cut the start countdown main.cdtime to 10
 * seconds and tell everyone in the game.
 */
package de.MeldaRa.SkyWars.Cmd;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class start_cmd implements CommandExecutor {
  private main plugin;

  public start_cmd(main main) {
    this.plugin = main;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      return true;
    }
    Player p = (Player) sender;
    if (main.ingame.contains(p)) {
      if (p.hasPermission("sw.vip")) {
        // Only values of 11 or more are lowered, so the wait never grows: 45 becomes 10, while 8
        // stays 8 and no message goes out.
        if (main.cdtime >= 11) {
          main.cdtime = 10;
          for (Player pi : main.ingame) {
            pi.sendMessage(main.prefix + "§6Das Spiel startet in §310 §6Sekunden");
          }
        }
      }
      
    }
    return true;
  }

}
