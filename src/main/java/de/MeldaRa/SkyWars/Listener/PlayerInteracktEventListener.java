package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Kit.kitManager;
import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Right-click with the lobby items from PlayerJoinEventListener: the kit chest opens the kit menu,
 * the start compass runs /start.
 */
public class PlayerInteracktEventListener implements Listener {

	private main plugin;
	/**
	 * Registration happens here, so constructing the listener is all it takes; a second instance
	 * would handle each click twice.
	 */
	public PlayerInteracktEventListener(main plugin) {
	this.plugin=plugin;
	plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Left clicks and physical actions are ignored; both right-click actions count, so the
		// items work aimed at air or at a block.
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK){
			return;
		}
		// items without a name are none of the lobby items
		if(e.getItem() == null || !e.getItem().hasItemMeta() || !e.getItem().getItemMeta().hasDisplayName()){
			return;
		}
		// The match includes the colour code, so the same text in another colour does nothing.
		if(e.getItem().getItemMeta().getDisplayName().equals("§6Kit Auswahl")){
			kitManager.inv(p);
		}else if(e.getItem().getItemMeta().getDisplayName().equals("§3Start")){
			p.performCommand("start");
		}
	}
	
}
