/*
 * Lets players in main.ingame take damage from other entities only while main.inArena is true;
 * every other player, spectators included, is protected. Damage to non-player entities is left
 * untouched.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityEventListener implements Listener{
	private main plugin;
	
	public EntityDamageByEntityEventListener(main mainPlugin) {
		this.plugin = mainPlugin;
		plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}
@EventHandler
public void onDamage(EntityDamageByEntityEvent e){
	if(!(e.getEntity() instanceof Player)){
		return;
	}
	Player p = (Player) e.getEntity();
	if(main.ingame.contains(p)){
		if(!main.inArena){
			e.setCancelled(true);
		}else{
			e.setCancelled(false);
		}
	}else{
		e.setCancelled(true);
	}
}
}
