// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.block;

public class Sign extends BlockState {
	public Sign(Block block) {
		super(block);
	}
}
