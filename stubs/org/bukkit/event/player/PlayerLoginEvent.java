// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {
	private final Player player;
	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	/**
	 * Any result but ALLOWED, null too, refuses the login.
	 */
	public void disallow(Result result, String message) {
		this.result = result;
		this.kickMessage = message;
	}

	public enum Result {
		/**
		 * Bukkit also has the KICK_ results.
		 */
		ALLOWED
	}
}
