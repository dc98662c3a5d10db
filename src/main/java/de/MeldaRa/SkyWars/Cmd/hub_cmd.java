/*
 * Makes a player leave by running "sw leave" as that player, so that command's handling applies;
 * console senders get no effect.
 */
package de.MeldaRa.SkyWars.Cmd;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class hub_cmd implements CommandExecutor {
  private main plugin;

  public hub_cmd(main main) {
    this.plugin = main;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      return true;
    }
    Player p = (Player) sender;
    p.performCommand("sw leave");
    return true;
  }
  
}
