/*
 * Prepares each joining player for the lobby. While main.joinable is true, it empties their
 * inventory and restores food and health. It adds them to main.ingame so Countdown can count them,
 * gives a kit chest in slot 0 and, with permission sw.start, a start compass in slot 8. It then
 * teleports them to the lobby point stored in spawns.yml.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoinEventListener implements Listener {
	
	private main plugin;
	/**
	 * Registering in the constructor means creating the object is enough; main.onEnable creates
	 * one, and each further instance would handle every join again.
	 */
	public PlayerJoinEventListener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		ItemStack kit = new ItemStack(Material.CHEST);
		ItemMeta kitMeta = kit.getItemMeta();
		kitMeta.setDisplayName("§6Kit Auswahl");
		kit.setItemMeta(kitMeta);
		ItemStack start = new ItemStack(Material.COMPASS);
		ItemMeta startMeta = start.getItemMeta();
		startMeta.setDisplayName("§3Start");
		start.setItemMeta(startMeta);
		// bungeeOn returns true, so this branch always runs and the join message is replaced
		// whether or not the player is admitted.
		if(main.bungeeOn()){
			e.setJoinMessage("§a> §3"+p.getDisplayName());
			// When Countdown has set joinable to false, the player gets no reset and is not added
			// to ingame, so Countdown and gameStart leave them out.
			if(main.joinable==true){
				
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.setFoodLevel(20);
				p.setHealth(20);
				// Being in ingame is what makes the player count toward the two that Countdown
				// needs; PlayerQuitEventListener removes them again.
				main.ingame.add(p);
				p.getInventory().setItem(0, kit);
				if(p.hasPermission("sw.start")){
				p.getInventory().setItem(8, start);
				}
				// The lobby is read where /sw setlobby writes it; before it is set, the player stays
				// where they are.
				File file = new File("plugins/skywars", "spawns.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				String world = cfg.getString("spawn.lobby.world");
				if(world == null){
					return;
				}
				double x = cfg.getDouble("spawn.lobby.x");
				double y = cfg.getDouble("spawn.lobby.y");
				double z = cfg.getDouble("spawn.lobby.z");
				double yaw = cfg.getDouble("spawn.lobby.yaw");
				double pitch = cfg.getDouble("spawn.lobby.pitch"); 
				Location loc = new Location(Bukkit.getWorld(world), x, y, z);
				// Yaw and pitch are read from YAML as doubles, so they are narrowed to float for
				// Location.
				loc.setYaw((float)yaw);
				loc.setPitch((float)pitch);
				p.teleport(loc);
				
			}
		}
	}
	
}
