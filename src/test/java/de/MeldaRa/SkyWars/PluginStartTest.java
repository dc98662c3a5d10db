/*
 * Checks plugin start-up. A first start writes the default config.yml. An existing config is left
 * unchanged and its prefix and player limit are used. The server-list MOTD switches between [Join]
 * and [full].
 */
package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PluginStartTest extends ServerTest {

	@Test
	void startWritesTheDefaultConfig() throws Exception {
		String out = run();
		assertTrue(out.contains("Enabling SkyWars"), out);
		assertEquals("Prefix: '&7[&bSkyWars&7]'\nmaxPlayer: 8\n", file("skywars/config.yml"));
	}

	@Test
	void startLeavesAnExistingConfigAndUsesIt() throws Exception {
		write("skywars/config.yml", "Prefix: '&4[SW]'\nmaxPlayer: 4\n");
		String out = run("join Alex", "Alex /sw list");
		assertEquals("Prefix: '&4[SW]'\nmaxPlayer: 4\n", file("skywars/config.yml"));
		assertTrue(out.contains("[Alex] [SW]Verbleibende Spieler: 1/4"), out);
	}

	@Test
	void serverListShowsJoinAndFull() throws Exception {
		// After maxplayers 1 the one online player fills the server, and the MOTD turns to [full]
		// a second later.
		String out = run("join Alex", "wait 1", "motd", "maxplayers 1", "wait 1", "motd");
		assertTrue(out.contains("motd: [Join]\nmotd: [full]\n"), out);
	}
}
