/*
 * Handles the /vote command for map voting, using the static arenas, votes and voted collections
 * in main. Each player name may vote once, for an arena whose lowercased name is in arenas, and
 * the vote raises that arena's counter in votes. getList prints each arena's count to one player,
 * and getResult broadcasts the arena with the most votes.
 */
package de.MeldaRa.SkyWars.Cmd;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class vote_cmd implements CommandExecutor
{
	private main plugin;

	public vote_cmd(main m)
	{
		plugin = m;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(args.length == 1)
			{
				// Votes are tracked by player name, so a second vote under the same name is
				// refused.
				if(!main.voted.contains(p.getName()))
				{
					// The argument is lowercased before the lookup, so it matches only if arenas
					// stores lowercase names.
					if(main.arenas.contains(args[0].toLowerCase()))
					{
						// The count is read, raised by one and written back, e.g. 2 becomes 3.
						int votes = main.votes.get(args[0].toLowerCase());
						votes++;
						main.votes.put(args[0].toLowerCase(), votes);
						main.voted.add(p.getName());
						p.sendMessage(main.prefix + "§3du hast für die Map §6" + args[0] + " §3gevoted");
						p.sendMessage(main.prefix + "§3Diese Map hat §6" + main.votes.get(args[0].toLowerCase()) + " §3Vots");
					}else
					{
						p.sendMessage(main.prefix + "§cDiese Arena steht nicht zur auswahl!");
					}
				}else
				{
					p.sendMessage(main.prefix + "§cdu hast schon gevoted!");
				}
			}else
			{
				// Any argument count other than one lists the arenas that can be voted for.
				p.sendMessage("§6Vote für:");
				for(String arena : main.arenas)
				{
					p.sendMessage("§6" + arena);
				}
				return true;
			}
		}
		return true;
	}

	public void getList(Player p)
	{
		for(String all : main.arenas)
		{
			p.sendMessage(main.prefix + "§3" + all + "§c " + main.votes.get(all));
		}
	}
	public void getResult()
	{
		// The first loop finds the highest count; the second picks a key with that count. With
		// {a=2, b=3, c=3}, max is 3, and whichever of b or c comes last in the map's iteration
		// order wins. With no entries, the winner stays "".
		int max = 0;
		for(int i : main.votes.values())
		{
			if(i > max)
			{
				max = i;
			}
		}
		String winner = "";
		for(String all : main.votes.keySet())
		{
			if(main.votes.get(all) == max)
			{
				winner = all;
			}
		}
		Bukkit.broadcastMessage(main.prefix + "§3Die Map §6" + winner  + " §3hat Gewonnen");
	}
}
