// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private final Entity entity;
	/**
	 * Fixed here; Bukkit has setFoodLevel.
	 */
	private final int level;

	public FoodLevelChangeEvent(Entity entity, int level) {
		this.entity = entity;
		this.level = level;
	}

	public Entity getEntity() {
		return entity;
	}

	public int getFoodLevel() {
		return level;
	}
}
