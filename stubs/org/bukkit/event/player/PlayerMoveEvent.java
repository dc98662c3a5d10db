// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

import org.bukkit.Location;

public class PlayerMoveEvent extends Event {
	private final Player player;
	private final Location from;
	/**
	 * No setTo or setFrom, unlike Bukkit.
	 */
	private final Location to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		this.player = player;
		this.from = from;
		this.to = to;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}
}
