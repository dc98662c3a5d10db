// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event;

/**
 * Base of every event; the cancel state stands here for all of them.
 */
public abstract class Event {
	/**
	 * In Bukkit only events implementing Cancellable have this state.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
