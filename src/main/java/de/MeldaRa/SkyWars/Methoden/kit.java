/*
 * Empties a player's inventory, then applies the Assault kit.
 */
package de.MeldaRa.SkyWars.Methoden;

import de.MeldaRa.SkyWars.Kit.Assault;

import org.bukkit.entity.Player;

public class kit {
	
		public static void setKit(Player p) {
		p.getInventory().clear();
		Assault.get(p);
		
			
		}
}
