/*
 * Freezes hunger for players in main.ingame while main.inArena is false and lets it change during
 * a round; for players outside ingame the event is left as it is.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeEventListener implements Listener{

	private main plugin;

	public FoodLevelChangeEventListener(main mainPlugin) {
		this.plugin = mainPlugin;
		plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}

	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		if (main.ingame.contains(p)) {
			if (!main.inArena) {
				e.setCancelled(true);
			} else {
				e.setCancelled(false);
			}
		}
	}

}
