/*
 * Teleports each online player to a numbered spawn of the current map, then equips them through
 * kit.setKit.
 */
package de.MeldaRa.SkyWars.Methoden;

import de.MeldaRa.SkyWars.Main.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnPlayer {

	private static main Plugin;

	public SpawnPlayer(main main) {
		Plugin = main;
    }
	/**
	 * SpawnID counts from 1 in iteration order, with keys under main.map, so the first player
	 * reads <map>.1.* and the second <map>.2.*. If a map has fewer spawns than there are players,
	 * the missing coordinates read as 0.0.
	 */
	public static void spawn() {
		int SpawnID = 0;
		for(Player all : Bukkit.getOnlinePlayers()) {
			SpawnID++;
			// The file is reloaded once per player inside the loop.
			File file = new File("plugins/skywars", "spawns.yml");
		    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		    
			String world = cfg.getString(main.map + "."+ SpawnID + ".world");
			double x = cfg.getDouble(main.map + "."+ SpawnID + ".x");
			double y = cfg.getDouble(main.map + "."+ SpawnID + ".y");
			double z = cfg.getDouble(main.map + "."+ SpawnID + ".z");
			double yaw = cfg.getDouble(main.map + "."+ SpawnID + ".yaw");
			double pitch = cfg.getDouble(main.map + "."+ SpawnID + ".pitch");
			
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setYaw((float) yaw);
			loc.setPitch((float) pitch);
			all.teleport(loc);
			kit.setKit(all);
		}
	}
}
