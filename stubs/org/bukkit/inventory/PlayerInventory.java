// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
	/** Helmet, chestplate, leggings, boots. */
	private ItemStack[] armor = new ItemStack[4];
	private int held;

	public PlayerInventory() {
		super("container.inventory", 36);
	}

	/** Clears the 36 slots; the armour stays. */
	public void clear() {
		Arrays.fill(items, null);
	}

	public void setArmorContents(ItemStack[] armor) {
		this.armor = armor == null ? new ItemStack[4] : armor.clone();
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setHelmet(ItemStack item) {
		armor[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[2] = item;
	}

	public void setBoots(ItemStack item) {
		armor[3] = item;
	}

	/** Puts each item into the first empty slot; what finds none is left out. */
	public void addItem(ItemStack... add) {
		// Unlike Bukkit, never merges into similar stacks and returns no leftovers.
		for (ItemStack item : add) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	public ItemStack getItemInHand() {
		return items[held];
	}
}
