package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void kitChestOpensTheMenuAndTheChosenKitIsWornAtTheStart() throws Exception {
		String menu = run("join Alex op", "join Bo", "Alex hold 0", "Alex use", "look Alex");
		assertTrue(menu.contains("open: Kit Auswahl: 0 STONE 'Builder', 4 DIAMOND_CHESTPLATE 'Tank', 8 IRON_SWORD 'Assault'"), menu);
		String tank = run("Alex click 4", "Alex /start", "wait 10", "look Alex");
		assertTrue(tank.contains("[Alex] [SkyWars]Du hast den Tank Ausgewählt"), tank);
		assertTrue(tank.contains("armour: CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS"), tank);
		String builder = run("look Bo");
		assertTrue(builder.contains("1 STONE x64 'Stein'") && builder.contains("armour: LEATHER_HELMET 'Bau Helm'"), builder);
	}

	@Test
	void startCompassShortensTheCountdown() throws Exception {
		String out = run("join Alex sw.start sw.vip", "join Bo", "wait 1", "Alex hold 8", "Alex use");
		assertTrue(out.contains("[Bo] [SkyWars]Das Spiel startet in 10 Sekunden"), out);
	}

	@Test
	void quitLeavesTheRoundWithoutQuitMessage() throws Exception {
		String out = run("join Alex", "join Bo", "quit Bo", "Alex /sw list");
		assertTrue(out.contains("[Alex] [SkyWars]<Bo"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Verbleibende Spieler: 1/8"), out);
		assertFalse(out.contains("left the game"), out);
	}

	@Test
	void connectGivesTheLobbyItemsAndSendsToTheLobby() throws Exception {
		run("join Alex op", "Alex move 3 70 4", "Alex /sw setlobby");
		String out = run("join Bo sw.start", "look Bo", "Bo /sw list");
		assertTrue(out.contains("Bo: world 3.0 70.0 4.0"), out);
		assertTrue(out.contains("inventory: 0 CHEST 'Kit Auswahl', 8 COMPASS 'Start'"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Verbleibende Spieler: 2/8"), out);
	}
}
