// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event.inventory;

public enum InventoryType {
	/**
	 * Only CHEST; Bukkit has many types.
	 */
	CHEST(27);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
