// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class Inventory {
	private final String title;
	protected final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * The filled slots, "0 STONE x64 'name', 4 ...".
	 */
	@Override
	public String toString() {
		StringJoiner filled = new StringJoiner(", ");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				filled.add(i + " " + items[i]);
			}
		}
		return filled.toString();
	}
}
