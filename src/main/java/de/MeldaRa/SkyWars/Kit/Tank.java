/*
 * Dresses a player in a full chainmail set, replacing whatever was in the four armour slots; no
 * weapon or blocks are handed out.
 */
package de.MeldaRa.SkyWars.Kit;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Tank {
public static void get(Player p){
	ItemStack Helm = new ItemStack(Material.CHAINMAIL_HELMET);
	ItemStack BrustPanzer = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
	ItemStack Hose = new ItemStack(Material.CHAINMAIL_LEGGINGS);
	ItemStack Schue = new ItemStack(Material.CHAINMAIL_BOOTS);

	p.getInventory().setHelmet(Helm);
	p.getInventory().setChestplate(BrustPanzer);
	p.getInventory().setLeggings(Hose);
	p.getInventory().setBoots(Schue);	
}
}
