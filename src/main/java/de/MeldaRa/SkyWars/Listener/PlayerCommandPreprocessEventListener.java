/*
 * Screens commands typed by players before the server runs them. Players in main.setup skip all
 * checks. For players in main.ingame, /sw and /stats are explicitly allowed and other commands are
 * left unchanged. Everyone else may use only the listed lobby commands and is told that anything
 * else is not allowed.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocessEventListener implements Listener{
	private main Plugin;
	
	public PlayerCommandPreprocessEventListener(main mainPlugin) {
		this.Plugin = mainPlugin;
		Plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}
@EventHandler
public void onCommand(PlayerCommandPreprocessEvent e){
	Player p = e.getPlayer();
	if (main.setup.contains(p)) {
		return;
	}
	if(main.ingame.contains(p)){
		if(e.getMessage().startsWith("/sw")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/stats")){
			e.setCancelled(false);
		}
	}else{
		// These are case-sensitive prefix matches on the raw message: "/VOTE" is rejected, while
		// "/l" also admits any command beginning with those letters, such as "/list".
		if(e.getMessage().startsWith("/vote")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/hub")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/lobby")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/leave")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/start")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/nick")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/unnick")){
			e.setCancelled(false);
		}else if(e.getMessage().startsWith("/l")){
			e.setCancelled(false);
		}else{
			p.sendMessage(main.prefix + "§cDieser Command ist nicht erlaubt!");
			e.setCancelled(true);
		}
	}
}
}
