package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEventListener implements Listener {
	private main plugin;

	public BlockEventListener(main mainPlugin) {
		this.plugin = mainPlugin;
		plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}

	/**
	 * Setup players may always place blocks; otherwise placing is blocked for spectators and
	 * whenever no round is running.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (main.setup.contains(p)) {
			e.setCancelled(false);
			return;
		}
		if (main.spectator.contains(p)) {
			e.setCancelled(true);
		}
		if (!main.inArena) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBreake(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Inside a running round, redstone ore and emerald ore are consumed as pickups by all but
		// spectators: the break is cancelled and the block is set to air, so nothing drops.
		if(main.inArena && !main.spectator.contains(p)){
		if (e.getBlock().getType() == Material.REDSTONE_ORE) {
			// Each redstone ore adds one point of max health, half a heart, with no upper limit
			// here.
			p.setMaxHealth(p.getMaxHealth() + 1D);
			e.setCancelled(true);
			e.getBlock().setType(Material.AIR);
			return;
		}

		if (e.getBlock().getType() == Material.EMERALD_ORE) {
			p.setLevel(p.getLevel() + 1);
			e.setCancelled(true);
			e.getBlock().setType(Material.AIR);
			return;
		}
		}
		// Break permissions follow the same rules as placing.
		if (main.setup.contains(p)) {
			e.setCancelled(false);
			return;
		}
		if (main.spectator.contains(p)) {
			e.setCancelled(true);
		}
		if (!main.inArena) {
			e.setCancelled(true);
		}
	}

}
