/*
 * Stores the block position and world name of a sign whose first line is [sg]. This happens only
 * when the player placing it has permission sg.sign.create, and the entry is saved to signs.yml in
 * the plugins/SurvivalGames folder.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeEventlistener implements Listener {

	private main plugin;
	public SignChangeEventlistener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onSign(SignChangeEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("sg.sign.create")){
		// The comparison ignores case, so [SG] matches as well.
		if(e.getLine(0).equalsIgnoreCase("[sg]")){
			File file = new File("plugins/SurvivalGames", "signs.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// Only the single entry Sign.1 is written, so each new sign replaces the previous
			// position, while other keys in the file survive because it is loaded before being
			// changed and saved.
			if(e.getBlock().getState() instanceof Sign){
				Location loc = e.getBlock().getLocation();
				double x = loc.getX();
				double y = loc.getY();
				double z = loc.getZ();
				String world = loc.getWorld().getName();
				cfg.set("Sign.1.X", x);
				cfg.set("Sign.1.Y", y);
				cfg.set("Sign.1.Z", z);
				cfg.set("Sign.1.world", world);
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		}
	}
}
