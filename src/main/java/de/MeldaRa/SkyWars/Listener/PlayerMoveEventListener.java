/*
 * Holds players in place horizontally while main.moveable is false, which Countdown sets when it
 * spawns the players and gameStart clears 20 seconds later.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveEventListener implements Listener {

	private main plugin;
	public PlayerMoveEventListener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(main.moveable==false){
			double x = e.getFrom().getX();
			double z = e.getFrom().getZ();
			float yaw = e.getFrom().getYaw();
			float pitch = e.getFrom().getPitch();
			// Only x and z are compared, so jumping and falling still work. For example, a move
			// from x 10.5 to 10.7 is sent back to 10.5 at the new height. Turning the head alone
			// passes because yaw and pitch are not compared.
			if(!(e.getTo().getX()==x)||!(e.getTo().getZ()==z)){
				Location loc = new Location(p.getLocation().getWorld(), x, e.getTo().getY(), z,yaw,pitch);
				p.teleport(loc);
			}
		}
	}
	
}
