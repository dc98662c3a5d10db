/*
 * Refuses every login with the prefixed in-game message while main.inArena is true, which
 * gameStart sets when the round begins; logins are accepted again once the flag is cleared.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginEventListener implements Listener {

	private main plugin;
	public PlayerLoginEventListener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		if(main.inArena==true){
			e.disallow(null, main.prefix+"§cDas spiel ist Ingame suche dir eine andere Arena");
		}
	}
	
}
