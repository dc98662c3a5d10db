/*
 * Turns clicks in the kit menu from kitManager.inv into a kit choice. The clicked item's display
 * name picks Builder, Tank or Assault; the player is removed from the other two lists with a
 * message and added to the chosen list. The menu and its items are recognised by title and display
 * name, ignoring case, so they must match the strings in kitManager.inv. Every click in the menu
 * is cancelled so items cannot be moved, and a click on any named item also closes it.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Kit.kitManager;
import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickEventListener implements Listener{
	
	private main plugin;
	public InventoryClickEventListener(main mainPlugin) {
		this.plugin = mainPlugin;
		plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}
@EventHandler
public void onClick(InventoryClickEvent e){
	Player p = (Player) e.getWhoClicked();
	// getInventory returns the top inventory, so this also applies to clicks in the player's own
	// inventory below the open menu.
	if(e.getInventory().getName().equalsIgnoreCase("§6Kit Auswahl")){
		// empty slots and unnamed items carry no kit name
		if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
			e.setCancelled(true);
			return;
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBuilder")){
			// The three checks are separate ifs, not else-ifs, so every list is cleaned, and the
			// player ends up in BuilderList exactly once and in neither other list.
			if(kitManager.assaultList.contains(p)){
				kitManager.assaultList.remove(p);
				p.sendMessage(main.prefix + "§6Du hast das kit §aAssault §6abgewält");
				p.sendMessage(main.prefix + "§6Du hast den §aBuilder §6Ausgewählt");
			}if(kitManager.TankList.contains(p)){
				kitManager.TankList.remove(p);
				p.sendMessage(main.prefix + "§6Du hast das kit §aTank §6abgewält");
				p.sendMessage(main.prefix + "§6Du hast den §aBuilder §6Ausgewählt");
			}if(kitManager.BuilderList.contains(p)){
				kitManager.BuilderList.remove(p);
					p.sendMessage(main.prefix + "§cDu hast dieses kit Berreits ausgewält");
			}
			kitManager.BuilderList.add(p);
		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTank")){
			if(kitManager.assaultList.contains(p)){
				kitManager.assaultList.remove(p);
				p.sendMessage(main.prefix + "§6Du hast das kit §aAssault §6abgewält");
				p.sendMessage(main.prefix + "§6Du hast den §aTank §6Ausgewählt");
			}if(kitManager.BuilderList.contains(p)){
				kitManager.BuilderList.remove(p);
				p.sendMessage(main.prefix + "§6Du hast das kit §aBuilder §6abgewält");
				p.sendMessage(main.prefix + "§6Du hast den §aTank §6Ausgewählt");
			}if(kitManager.TankList.contains(p)){
				kitManager.TankList.remove(p);
			}
			kitManager.TankList.add(p);
			// Sent on every Tank choice, after any switch messages above.
			p.sendMessage(main.prefix + "§6Du hast den §aTank §6Ausgewählt");
		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAssault")){
			if(kitManager.BuilderList.contains(p)){
				kitManager.BuilderList.remove(p);
				p.sendMessage(main.prefix + "§6Du hast das kit §aBuilder §6abgewält");
				p.sendMessage(main.prefix + "§6Du hast den §aAssault §6Ausgewählt");
			}if(kitManager.TankList.contains(p)){
				kitManager.TankList.remove(p);
				p.sendMessage(main.prefix + "§6Du hast das kit §aTank §6abgewält");
				p.sendMessage(main.prefix + "§6Du hast den §aAssault §6Ausgewählt");
			}
			// Removing first keeps assaultList free of duplicates when Assault is chosen again.
			if(kitManager.assaultList.contains(p)){
				kitManager.assaultList.remove(p);
				p.sendMessage(main.prefix + "§cDu hast dieses kit Berreits ausgewält");
			}
			kitManager.assaultList.add(p);
		}
		// Also reached for a named item matching none of the three kits, which closes the menu
		// without changing any list.
		p.closeInventory();
		e.setCancelled(true);
	}
}
}
