/*
 * Checks the plugin's event listeners by acting as players from the console: using held items,
 * clicking menu slots, placing and breaking blocks, taking damage, picking up items and writing
 * signs. Many tests first build a running round with runningRound, in which Alex, Bo and Cy play.
 * Giving Cy 20 damage then turns him into a player outside the round, to check what such a player
 * may still do.
 */
package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void kitChestOpensTheMenuAndTheChosenKitIsWornAtTheStart() throws Exception {
		// Slot 0 holds the kit chest given at join, so using it opens the menu with Builder, Tank
		// and Assault in slots 0, 4 and 8.
		String menu = run("join Alex op", "join Bo", "Alex hold 0", "Alex use", "look Alex");
		assertTrue(menu.contains("open: Kit Auswahl: 0 STONE 'Builder', 4 DIAMOND_CHESTPLATE 'Tank', 8 IRON_SWORD 'Assault'"), menu);
		// Clicking slot 4 picks Tank, but the armour is put on only when the countdown, shortened
		// by /start, ends 10 seconds later. Bo chose nothing and gets Builder.
		String tank = run("Alex click 4", "Alex /start", "wait 10", "look Alex");
		assertTrue(tank.contains("[Alex] [SkyWars]Du hast den Tank Ausgewählt"), tank);
		assertTrue(tank.contains("armour: CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS"), tank);
		String builder = run("look Bo");
		assertTrue(builder.contains("1 STONE x64 'Stein'") && builder.contains("armour: LEATHER_HELMET 'Bau Helm'"), builder);
	}

	@Test
	void startCompassShortensTheCountdown() throws Exception {
		// Slot 8 holds the start compass, which runs /start as Alex, so his sw.vip permission lets
		// it cut the countdown to 10.
		String out = run("join Alex sw.start sw.vip", "join Bo", "wait 1", "Alex hold 8", "Alex use");
		assertTrue(out.contains("[Bo] [SkyWars]Das Spiel startet in 10 Sekunden"), out);
	}

	@Test
	void quitLeavesTheRoundWithoutQuitMessage() throws Exception {
		// Quitting counts as leaving the round and is announced as <Bo, while the server's own
		// quit message is suppressed.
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

	/**
	 * Reads the block type at x, 64, x for each given x, separated by spaces, so that one string
	 * compares several blocks.
	 */
	String blocks(int... at) {
		StringBuilder types = new StringBuilder();
		for (int x : at) {
			types.append(console.getServer().getWorld("world").getBlockAt(x, 64, x).getType()).append(' ');
		}
		return types.toString().trim();
	}

	@Test
	void blocksChangeOnlyInTheRoundOrInSetup() throws Exception {
		// Before the round only Dee, in setup, changes blocks: his stone stays and the stone he
		// breaks goes. Eve's place and break are both refused, giving STONE AIR AIR STONE.
		run("join Dee sg.setup", "Dee /sw setup", "Dee place 1 64 1 STONE", "block 2 64 2 STONE", "Dee break 2 64 2",
				"join Eve", "Eve place 3 64 3 STONE", "block 4 64 4 STONE", "Eve break 4 64 4");
		assertEquals("STONE AIR AIR STONE", blocks(1, 2, 3, 4));
		runningRound();
		// In the round Bo breaks both ores and places stone, while the dead Cy cannot place. The
		// ores leave Bo at 20 of 21 health and level 1, and the level still holds three seconds
		// later.
		String out = run("block 5 64 5 REDSTONE_ORE", "block 6 64 6 EMERALD_ORE", "Bo break 5 64 5", "Bo break 6 64 6",
				"Bo place 7 64 7 STONE", "Cy hurt 20", "Cy place 8 64 8 STONE", "look Bo");
		assertEquals("AIR AIR STONE AIR", blocks(5, 6, 7, 8));
		assertTrue(out.contains("health 20.0/21.0, food 20, level 1,"), out);
		String later = run("wait 3", "look Bo");
		assertTrue(later.contains("level 1,"), later);
	}

	@Test
	void damageAndHungerRules() throws Exception {
		// Outside the round neither player hurts the other and hunger does not drop, so both stay
		// at 20 health and 20 food.
		run("join Dee sg.setup", "Dee /sw setup", "join Eve", "Dee hurt 5 Eve", "Eve hurt 5 Dee", "Eve hunger");
		String lobby = run("look Dee", "look Eve");
		assertEquals(2, count(lobby, "health 20.0/20.0, food 20,"), lobby);
		runningRound();
		// In the round Bo takes 5 damage and loses one food point. Cy, dead after 20 damage, takes
		// no further damage and shows 20 of 20 health.
		String round = run("Bo hurt 5 Alex", "Bo hunger", "Cy hurt 20", "Cy hurt 5", "look Bo", "look Cy");
		assertTrue(round.contains("health 15.0/20.0, food 19,"), round);
		assertTrue(round.contains("Cy: ") && round.substring(round.indexOf("Cy: ")).contains("health 20.0/20.0"), round);
	}

	@Test
	void playersOutsideTheRoundMayUseOnlySomeCommands() throws Exception {
		runningRound();
		// Of these commands only Cy's /stats is refused with the plugin's message: /vote works,
		// /list reaches the server as an unknown command, and Bo, still in the round, may use
		// /stats.
		String out = run("Cy hurt 20", "Cy /stats", "Cy /vote", "Cy /list", "Bo /stats");
		assertEquals(1, count(out, "[Cy] [SkyWars]Dieser Command ist nicht erlaubt!"), out);
		assertTrue(out.contains("[Cy] Vote für:") && out.contains("[Cy] Unknown command: list"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Deine Stats:"), out);
	}

	@Test
	void spectatorsPickUpNothing() throws Exception {
		runningRound();
		// The dead Cy picks up no TNT, while Bo's pickup lands in his inventory.
		String spectator = run("Cy hurt 20", "Cy pickup TNT", "look Cy");
		assertFalse(spectator.contains("TNT"), spectator);
		String player = run("Bo pickup TNT", "look Bo");
		assertTrue(player.contains("TNT"), player);
	}

	@Test
	void joinSignIsSavedForSignCreators() throws Exception {
		// Bo lacks sg.sign.create, so his sign writes nothing. Alex's sign is saved under key 1
		// with its coordinates as doubles and its world.
		run("join Bo", "Bo sign 1 64 1 [sg]");
		assertEquals("", file("SurvivalGames/signs.yml"));
		run("join Alex sg.sign.create", "Alex sign 4 65 6 [SG]");
		assertEquals("Sign:\n  '1':\n    X: 4.0\n    Y: 65.0\n    Z: 6.0\n    world: world\n", file("SurvivalGames/signs.yml"));
	}
}
