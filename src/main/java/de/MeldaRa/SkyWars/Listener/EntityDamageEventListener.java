/*
 * Handles damage to players. Spectators are made immune. An ingame player already dead when the
 * event fires is announced to the remaining ingame players, moved from ingame to spectator, and
 * teleported to spawn 1 from spawns.yml. If exactly one player is then left ingame, that player is
 * also added to spectators and announced server-wide as the winner.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageEventListener implements Listener{
	private main plugin;
	
	public EntityDamageEventListener(main mainPlugin) {
		this.plugin = mainPlugin;
		plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}
@EventHandler
public void onDamage(EntityDamageEvent e){
	if(!(e.getEntity() instanceof Player)){
		return;
	}
	Player p = (Player) e.getEntity();
	if(main.spectator.contains(p)){
		e.setCancelled(true);
	}
	
	if(main.ingame.contains(p)){
	if(p.isDead()){
		for(Player pi : main.ingame){
			pi.sendMessage(main.prefix + "§6Der spieler §3" + p.getName() + " §6ist Gestorben");
		}
		main.ingame.remove(p);
		main.spectator.add(p);
		
		// The file is read again on each such death; a missing file or key yields 0 for the
		// coordinates, and Bukkit.getWorld gives null if no loaded world has that name.
		File file1 = new File("plugins/SurvivalGames", "spawns.yml");
		FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
		String world = cfg1.getString("spawn.1.world");

		double x = cfg1.getDouble("spawn.1.x");
		double y = cfg1.getDouble("spawn.1.y");
		double z = cfg1.getDouble("spawn.1.z");
		double yaw = cfg1.getDouble("spawn.1.yaw");
		double pitch = cfg1.getDouble("spawn.1.pitch");
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		// Yaw and pitch are read as doubles and narrowed to the float type Location uses.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		
		p.teleport(loc);
		
		// The removal above happens first, so this counts survivors: with three ingame and one
		// dying, two remain and no winner is named.
		if(main.ingame.size() == 1){
			for(Player k : main.ingame){
				main.spectator.add(k);
				Bukkit.broadcastMessage(main.prefix + "§6Der spieler §3" + k.getName() + " §6hat Das Spiel Gewonnen!");
			}
		}
	}
	}
}
}
