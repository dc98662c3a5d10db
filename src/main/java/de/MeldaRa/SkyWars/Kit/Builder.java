/*
 * Gives a player 64 stone named "Stein" in hotbar slot 1, overwriting whatever sat there, and a
 * leather helmet named "Bau Helm" in the helmet slot.
 */
package de.MeldaRa.SkyWars.Kit;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Builder {
	public static void get(Player p) {
		ItemStack Stein = new ItemStack(Material.STONE, 64);
		ItemMeta SteinMeta = Stein.getItemMeta();
		SteinMeta.setDisplayName("§6Stein");
		// The renamed meta only reaches the stack once it is set back on it.
		Stein.setItemMeta(SteinMeta);
		
		ItemStack Helm = new ItemStack(Material.LEATHER_HELMET);
		ItemMeta HelmMeta = Helm.getItemMeta();
		HelmMeta.setDisplayName("§7Bau Helm");
		Helm.setItemMeta(HelmMeta);
		
		p.getInventory().setItem(1, Stein);
		p.getInventory().setHelmet(Helm);
	}

}
