// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	/**
	 * No getDamager, unlike Bukkit.
	 */
	public EntityDamageByEntityEvent(Entity entity) {
		super(entity);
	}
}
