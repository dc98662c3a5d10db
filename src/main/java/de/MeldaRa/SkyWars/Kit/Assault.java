/*
 * Equips a player with a full leather armour set in the four armour slots, replacing whatever was
 * worn, and adds a gold sword to the first free inventory slot.
 */
package de.MeldaRa.SkyWars.Kit;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Assault {
	public static void get(Player p) {
		ItemStack Helm = new ItemStack(Material.LEATHER_HELMET);
		ItemStack BrustPanzer = new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemStack Hose = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemStack Schue = new ItemStack(Material.LEATHER_BOOTS);
		ItemStack Schwert = new ItemStack(Material.GOLD_SWORD);
		
		p.getInventory().setHelmet(Helm);
		p.getInventory().setChestplate(BrustPanzer);
		p.getInventory().setLeggings(Hose);
		p.getInventory().setBoots(Schue);
		
		// If the inventory has no room, addItem leaves the sword undelivered instead of
		// overwriting a slot.
		p.getInventory().addItem(Schwert);
	}

}
