// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * A copy, as in Bukkit: changes count only once they are set back with setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// Never null, even for AIR, where Bukkit gives null.
		ItemMeta copy = new ItemMeta();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
		}
		return copy;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return type + (amount > 1 ? " x" + amount : "") + (meta != null && meta.hasDisplayName() ? " '" + meta.getDisplayName() + "'" : "");
	}
}
