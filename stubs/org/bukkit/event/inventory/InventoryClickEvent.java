// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack current;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack current) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.current = current;
	}

	/**
	 * Bukkit returns a HumanEntity here.
	 */
	public Entity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
