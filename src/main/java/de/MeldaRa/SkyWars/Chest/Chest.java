/*
 * Fills and reopens arena chests for players in a running game. The constructor registers the
 * listener. When a player in main.ingame right-clicks a chest while main.inArena is true,
 * onInteract reopens the inventory already stored for that block's location in the static sgchests
 * map. Otherwise it rolls a new one from the chestitem loot table, which chestitems builds on
 * first use, then stores it and opens it. The map hands out the same Inventory object for a
 * location, so every player who opens that chest sees and changes the same contents.
 */
package de.MeldaRa.SkyWars.Chest;

import de.MeldaRa.SkyWars.Main.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Chest implements Listener {
	
	private main plugin;

	/**
	 * Registering here means creating the object is enough to receive PlayerInteractEvent. A
	 * second instance would register a second handler, with its own loot table but the same
	 * sgchests.
	 */
	public Chest(main main) {
		this.plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, main);

	}

	/**
	 * Keyed by block Location, so each chest block keeps one inventory while its entry stays. The
	 * map is static and public, shared by every instance, and nothing in this class removes
	 * entries.
	 */
	public static HashMap<Location, Inventory> sgchests = new HashMap<Location, Inventory>();

	/**
	 * Weighted loot table: each draw picks one index uniformly, so an item listed n times has an
	 * n/118 chance per draw with the 118 entries chestitems adds.
	 */
	public List<ItemStack> chestitem = new ArrayList<ItemStack>();
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// All four checks must pass. Left clicks, other blocks or players outside the game leave
		// the event untouched, so normal handling goes on.
		if (main.inArena == true) {
			if (main.ingame.contains(p)) {
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (e.getClickedBlock().getType() == Material.CHEST) {
Block chest = e.getClickedBlock();
						// Cancelling keeps the world chest from opening with its own contents, so
						// players only see the generated inventory.
						e.setCancelled(true);
						if (sgchests.containsKey(chest.getLocation()))

						{

							// Reopening the stored object keeps whatever earlier players took out
							// or put in.
							p.openInventory(sgchests.get(chest.getLocation()));

						} else {
Random rnd = new Random();
							// nextInt(6) gives 0 to 5 draws, and 0 leaves the chest empty.
							int count = rnd.nextInt(6);

							// InventoryType.CHEST gives the standard 27-slot chest, created with
							// no holder.
							Inventory inv = Bukkit.createInventory(null, InventoryType.CHEST, "§7Container");
							// fill the loot table only once
							if (chestitem.isEmpty()) {
								chestitems();
							}
							// Each draw sets a random slot from 0 to 26 to a random table entry.
							// Slots can repeat, and a later draw overwrites an earlier one, so
							// count 3 with slots 4, 4 and 19 leaves only two items.
							while (!(count == 0)) {
								count -= 1;
								int slot = rnd.nextInt(InventoryType.CHEST.getDefaultSize());
								int itemIndex = rnd.nextInt(chestitem.size());
								inv.setItem(slot, chestitem.get(itemIndex));
							}
							// Storing before opening sends the next click on this location to the
							// reopen branch instead of rolling again.
							sgchests.put(chest.getLocation(), inv);
							p.openInventory(sgchests.get(chest.getLocation()));
						}
					}}}}
	}
	

	/**
	 * Appends fixed entries in order, where repeats set weights rather than separate slots. The
	 * guard in onInteract runs it only while the list is empty; another run would append every
	 * entry again.
	 */
	private void chestitems() {
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.IRON_INGOT));
		chestitem.add(new ItemStack(Material.DIAMOND));
		chestitem.add(new ItemStack(Material.DIAMOND));
		chestitem.add(new ItemStack(Material.DIAMOND));
		
		// Wooden swords are the largest single group, 20 of 118 entries, about one draw in six.
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));
		chestitem.add(new ItemStack(Material.WOOD_SWORD));

		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));
		chestitem.add(new ItemStack(Material.STONE_SWORD));

		chestitem.add(new ItemStack(Material.STICK));
		chestitem.add(new ItemStack(Material.STICK));
		chestitem.add(new ItemStack(Material.STICK));
		chestitem.add(new ItemStack(Material.STICK));
		chestitem.add(new ItemStack(Material.STICK));

		// Cooked beef and carrots each appear in two runs, giving total weights of 17 and 20 out
		// of 118.
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));

		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));

		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));
		chestitem.add(new ItemStack(Material.COOKED_BEEF));

		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));
		chestitem.add(new ItemStack(Material.CARROT_ITEM));

		chestitem.add(new ItemStack(Material.DIAMOND_CHESTPLATE));
		chestitem.add(new ItemStack(Material.DIAMOND_CHESTPLATE));
		chestitem.add(new ItemStack(Material.DIAMOND_CHESTPLATE));

		chestitem.add(new ItemStack(Material.IRON_CHESTPLATE));
		chestitem.add(new ItemStack(Material.IRON_CHESTPLATE));
		chestitem.add(new ItemStack(Material.IRON_CHESTPLATE));
		chestitem.add(new ItemStack(Material.IRON_CHESTPLATE));

		chestitem.add(new ItemStack(Material.IRON_LEGGINGS));
		chestitem.add(new ItemStack(Material.IRON_LEGGINGS));

		chestitem.add(new ItemStack(Material.IRON_BOOTS));

		chestitem.add(new ItemStack(Material.IRON_HELMET));

		chestitem.add(new ItemStack(Material.LEATHER_CHESTPLATE));
		chestitem.add(new ItemStack(Material.LEATHER_CHESTPLATE));
		chestitem.add(new ItemStack(Material.LEATHER_CHESTPLATE));
		chestitem.add(new ItemStack(Material.LEATHER_CHESTPLATE));

		chestitem.add(new ItemStack(Material.GOLD_HELMET));
		chestitem.add(new ItemStack(Material.GOLD_HELMET));
		chestitem.add(new ItemStack(Material.GOLD_HELMET));

		// The second argument sets the stack size, so these entries fill one slot with 32 or 64
		// blocks; entries without it hold a single item.
		chestitem.add(new ItemStack(Material.STONE, 32));
		chestitem.add(new ItemStack(Material.STONE, 32));
		chestitem.add(new ItemStack(Material.STONE, 32));

		chestitem.add(new ItemStack(Material.STONE, 64));
		chestitem.add(new ItemStack(Material.STONE, 64));
		chestitem.add(new ItemStack(Material.STONE, 64));

		chestitem.add(new ItemStack(Material.BRICK, 64));
		chestitem.add(new ItemStack(Material.BRICK, 64));
		chestitem.add(new ItemStack(Material.BRICK, 64));

		chestitem.add(new ItemStack(Material.TNT, 5));
		chestitem.add(new ItemStack(Material.TNT, 5));
		chestitem.add(new ItemStack(Material.TNT, 5));
		chestitem.add(new ItemStack(Material.TNT, 5));
		
		chestitem.add(new ItemStack(Material.FLINT_AND_STEEL));
		chestitem.add(new ItemStack(Material.FLINT_AND_STEEL));
		chestitem.add(new ItemStack(Material.FLINT_AND_STEEL));
		chestitem.add(new ItemStack(Material.FLINT_AND_STEEL));
	}
}
