// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public int getX() {
		return (int) block.getLocation().getX();
	}

	public int getY() {
		return (int) block.getLocation().getY();
	}

	public int getZ() {
		return (int) block.getLocation().getZ();
	}
}
