/*
 * Makes the leaving player run their own sw leave command while still online. It then drops them
 * from main.ingame, so they stop counting toward Countdown's two-player minimum, and replaces the
 * quit broadcast.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitEventListener implements Listener {

	private main plugin;
	public PlayerQuitEventListener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		 Player p = e.getPlayer();
		 p.performCommand("sw leave");
		 main.ingame.remove(p);
		 e.setQuitMessage("");
	}
	
}
