/*
 * Holds each player's kit choice in three static lists and hands out kits. The lists are filled by
 * the click handler for the menu that inv opens, which matches this menu's title and item names,
 * so those strings must stay in step with it. getKit first gives the Builder kit to online players
 * found in no list, then equips every listed player with their chosen kit.
 */
package de.MeldaRa.SkyWars.Kit;

import de.MeldaRa.SkyWars.Main.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class kitManager {
	public static List<Player> BuilderList = new ArrayList<Player>();
	public static List<Player> TankList = new ArrayList<Player>();
	public static List<Player> assaultList = new ArrayList<Player>();
/**
 * An online player with no choice is equipped once by the first loop; players in the lists are
 * skipped there and equipped by the loop for their list.
 */
public static void getKit(){
	for(Player p : Bukkit.getOnlinePlayers()){
		if(BuilderList.contains(p)){
			
		}else if(TankList.contains(p)){
			
		}else if(assaultList.contains(p)){
			
		}else{
			Builder.get(p);
			p.sendMessage(main.prefix + "§6Du spiels als §aBuilder");
		}
	}
for(Player p : BuilderList){
Builder.get(p);
p.sendMessage(main.prefix + "§6Du spiels als §aBuilder");
}
for(Player p : TankList){
Tank.get(p);
p.sendMessage(main.prefix + "§6Du spiels als §aTank");
}
for(Player p : assaultList){
Assault.get(p);
p.sendMessage(main.prefix + "§6Du spiels als §aAssault");
}
}
public static void inv(Player p){
	// A single row of nine slots with no owner; slots 0, 4 and 8 put the three choices at the
	// left, centre and right.
	Inventory inv = Bukkit.createInventory(null, 9, "§6Kit Auswahl");
	ItemStack builder = new ItemStack(Material.STONE);
	ItemMeta builderMeta = builder.getItemMeta();
	builderMeta.setDisplayName("§aBuilder");						
	builder.setItemMeta(builderMeta);
	ItemStack tank = new ItemStack(Material.DIAMOND_CHESTPLATE);
	ItemMeta tankMeta = tank.getItemMeta();
	tankMeta.setDisplayName("§aTank");						
	tank.setItemMeta(tankMeta);
	ItemStack assault = new ItemStack(Material.IRON_SWORD);
	ItemMeta assaultMeta = assault.getItemMeta();
	assaultMeta.setDisplayName("§aAssault");						
	assault.setItemMeta(assaultMeta);		
	inv.setItem(0, builder);
	inv.setItem(4, tank);
	inv.setItem(8, assault);
	p.openInventory(inv);
}
}
