/*
 * Cancels item pickups for anyone in main.spectator, so spectators cannot take items off the
 * ground; players who are not in that list pick up items as normal.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPicupItemEventListener implements Listener {

	private main plugin;
	public PlayerPicupItemEventListener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPicup(PlayerPickupItemEvent e){
		if(main.spectator.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	
}
