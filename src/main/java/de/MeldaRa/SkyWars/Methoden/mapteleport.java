/*
 * Stores the plugin instance passed to its constructor in an instance field.
 */
package de.MeldaRa.SkyWars.Methoden;

import de.MeldaRa.SkyWars.Main.main;

public class mapteleport {
	 private main plugin;
	 
	 public mapteleport(main main) {
		 this.plugin = main;
	 }
	public void teleport() {
	}


}
