/*
 * Drives the plugin's chat commands through console lines and checks the chat, kick and file
 * output they leave. Each test works on a fresh plugins folder, and its first run call starts the
 * server. A later run in the same test sees the state the earlier lines left, but returns only
 * what was printed since the previous call. Where a test needs a preset config or stats, it writes
 * those files under plugins/ before its first run, and it reads files back after commands to check
 * what was saved.
 */
package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void voteListsTheMapsCountsOnceAndRefusesUnknownMaps() throws Exception {
		// The first word names the player who sends the rest as a command. /vote with no map lists
		// the votable maps, test among them, and nix is not one of them.
		String out = run("join Alex", "Alex /vote", "Alex /vote nix", "Alex /vote test");
		assertTrue(out.contains("[Alex] Vote für:\n[Alex] test\n"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Diese Arena steht nicht zur auswahl!"), out);
		// The first vote gives the map 1 vote, so a repeated /vote test in the next run must be
		// refused and print no count.
		assertTrue(out.contains("[Alex] [SkyWars]Diese Map hat 1 Vots"), out);
		String again = run("Alex /vote test");
		assertTrue(again.contains("[Alex] [SkyWars]du hast schon gevoted!"), again);
		assertFalse(again.contains("Vots"), again);
	}

	@Test
	void hubLeavesTheArenaAndKicks() throws Exception {
		// /hub takes Alex out of the arena and kicks him, so Bo's list then counts 1 of the
		// default 8.
		String out = run("join Alex", "join Bo", "Alex /hub", "Bo /sw list");
		assertTrue(out.contains("[Alex] [SkyWars]du hast die Arena verlassen"), out);
		assertTrue(out.contains("[Bo] [SkyWars]<Alex"), out);
		assertTrue(out.contains("Alex kicked"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Verbleibende Spieler: 1/8"), out);
	}

	@Test
	void statsShowOwnAndOthersAndRefuseUnknownNames() throws Exception {
		// Alex has 6 kills and 4 deaths, so K/D reads 6 / 4 = 1.5. Bo has no death entry, which
		// must show as 0 deaths and a K/D of 5.0, the kills themselves rather than a division by
		// zero.
		write("skywars/stats.yml", "Alex:\n  kills: 6\n  death: 4\n  Punkte: 30\nBo:\n  kills: 5\n");
		String own = run("join Alex", "Alex /stats");
		assertTrue(own.contains("[Alex] [SkyWars]Deine Stats:\n[Alex] kills: 6\n[Alex] deaths: 4\n[Alex] K/D: 1.5\n[Alex] Punkte: 30\n"), own);
		String other = run("Alex /stats Bo");
		assertTrue(other.contains("[Alex] [SkyWars]Die Stats von: Bo\n[Alex] kills: 5\n[Alex] deaths: 0\n[Alex] K/D: 5.0\n"), other);
		assertFalse(other.contains("/stats [NAME]"), other);
		String unknown = run("Alex /stats Cy");
		assertTrue(unknown.contains("[Alex] [SkyWars]Dieser Spieler hat noch nich in dieser Arena Gespielt!"), unknown);
	}

	@Test
	void helpAndListShowMaxPlayerFromConfig() throws Exception {
		// maxPlayer 12 must show both in the setspawn range of the help and in the player count.
		write("skywars/config.yml", "Prefix: '&7[&bSkyWars&7]'\nmaxPlayer: 12\n");
		String out = run("join Alex", "Alex /sw", "Alex /sw list");
		assertTrue(out.contains("[Alex] ----------[SkyWars]----------\n[Alex] /sw setspawn <1-12>\n[Alex] /sw setlobby\n[Alex] /sw setup\n"
				+ "[Alex] /start\n[Alex] /sw list\n[Alex] ----------[SkyWars]----------\n[Alex] [SkyWars]Verbleibende Spieler: 1/12\n"), out);
	}

	@Test
	void setspawnSavesWhereThePlayerStandsAndOnlyOneToTwentyFour() throws Exception {
		// Spawn 24 is accepted even though the default config allows 8 players, and the position
		// is saved as doubles with yaw and pitch 0.
		String out = run("join Alex op", "Alex move 1.5 65 -2.5", "Alex /sw setspawn 24");
		assertTrue(out.contains("[Alex] [SkyWars]Du has spawn 24  erfolgreich gestetzt"), out);
		assertTrue(file("skywars/spawns.yml").contains("'24':\n    world: world\n    x: 1.5\n    y: 65.0\n    z: -2.5\n    yaw: 0.0\n    pitch: 0.0\n"));
		String refused = run("Alex /sw setspawn 25", "Alex /sw setspawn");
		// Both 25 and a missing number print the usage, whose range still reads 1-8, and neither
		// writes a spawn.
		assertEquals(2, count(refused, "[Alex] /sw setspawn <1-8>"), refused);
		assertFalse(file("skywars/spawns.yml").contains("25"));
	}

	@Test
	void setlobbyNeedsTheAdminPermission() throws Exception {
		// Bo lacks the admin permission, so none of the three commands may create spawns.yml or
		// arenen.yml, both of which file reads as empty strings.
		String out = run("join Bo", "Bo /sw setlobby", "Bo /sw setspawn 1", "Bo /sw addMap Insel");
		assertEquals("", file("skywars/spawns.yml") + file("skywars/arenen.yml"), out);
		out = run("join Alex sw.admin", "Alex move 3 66 4", "Alex /sw setlobby");
		assertTrue(out.contains("[Alex] [SkyWars]Du has die lobby  erfolgreich gestetzt"), out);
		assertTrue(file("skywars/spawns.yml").contains("spawn:\n  lobby:\n    world: world\n    x: 3.0\n    y: 66.0\n    z: 4.0\n"));
	}

	@Test
	void addMapAppendsToTheNames() throws Exception {
		// Each addMap appends to the list namen in call order.
		run("join Alex sw.admin", "Alex /sw addMap Insel", "Alex /sw addMap Wald");
		assertEquals("namen:\n- Insel\n- Wald\n", file("skywars/arenen.yml"));
	}

	@Test
	void joinBringsAPlayerOutsideTheRoundBackIntoIt() throws Exception {
		// Bo sets the lobby at 2 64 2. Setup mode takes Alex out of the player count, and he then
		// moves away, loses health and gets hungry.
		run("join Bo op", "Bo move 2 64 2", "Bo /sw setlobby", "join Alex sg.setup", "Alex /sw setup", "Alex move 9 64 9", "Alex hurt 5", "Alex hunger");
		String out = run("Alex /sw leave", "Alex /sw join", "look Alex", "Bo /sw list");
		// Leaving while in no arena is refused. /sw join then announces Alex to everyone, puts him
		// at the lobby and restores health, food and an empty inventory.
		assertTrue(out.contains("[Alex] [SkyWars]Du bist in keiner Arena"), out);
		assertTrue(out.contains("[Alex] > Alex\n") && out.contains("[Bo] > Alex\n"), out);
		assertTrue(out.contains("Alex: world 2.0 64.0 2.0, health 20.0/20.0, food 20,"), out);
		assertTrue(out.contains("inventory: \n"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Verbleibende Spieler: 2/8"), out);
	}

	@Test
	void startNeedsTheVipPermissionAndOnlyShortens() throws Exception {
		// Only Alex holds sw.vip, so only his /start shortens the countdown, and its one broadcast
		// reaches both players, giving 2 copies.
		String out = run("join Alex sw.vip", "join Bo", "Bo /start", "wait 1", "Alex /start");
		assertEquals(2, count(out, "[SkyWars]Das Spiel startet in 10 Sekunden"), out);
		// Two seconds on, the countdown is below 10, so another /start must not raise it back to
		// 10, and three more seconds reach the 5 notice.
		out = run("wait 2", "Alex /start", "wait 3");
		assertFalse(out.contains("startet in 10"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Das Spiel startet in 5 Sekunden"), out);
	}

	@Test
	void swStartNeedsTheSgVipPermission() throws Exception {
		// /sw start checks sg.vip rather than sw.vip, so only Bo's call shortens the countdown,
		// and both players see it.
		String out = run("join Alex sw.vip", "join Bo sg.vip", "Alex /sw start", "Bo /sw start");
		assertEquals(2, count(out, "[SkyWars]Das Spiel startet in 10 Sekunden"), out);
	}

	@Test
	void setupLiftsTheCommandFilter() throws Exception {
		// Setup mode lets /stats through and no longer counts Alex as a player.
		String out = run("join Alex sg.setup", "Alex /sw setup", "Alex /stats", "Alex /sw list");
		assertTrue(out.contains("[Alex] [SkyWars]Du bist nun im Setup modus"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Deine Stats:"), out);
		assertTrue(out.contains("Verbleibende Spieler: 0/8"), out);
	}

	@Test
	void offDisablesThePlugin() throws Exception {
		// Once /sw off runs, the plugin's commands are unknown and the MOTD is back to the
		// server's default. A later join shows the server's own join message.
		String out = run("join Alex sw.off", "Alex /sw off", "Alex /sw list", "wait 2", "motd", "join Bo");
		assertTrue(out.contains("Disabling SkyWars\n[Alex] Unknown command: sw list\nmotd: A Minecraft Server\n"), out);
		assertTrue(out.contains("[Bo] Bo joined the game"), out);
	}

	@Test
	void voteListAndResult() throws Exception {
		run("join Alex", "join Bo", "Bo /vote test");
		// Nothing in the plugin calls these two: they are called here on the registered executor.
		Object vote = console.getServer().getPluginCommand("vote").getExecutor();
		Player alex = console.getServer().getPlayer("Alex");
		// The executor's class is loaded by the plugin's own class loader, so its methods are
		// reached by reflection rather than by a cast.
		vote.getClass().getMethod("getList", Player.class).invoke(vote, alex);
		vote.getClass().getMethod("getResult").invoke(vote);
		// A run with no lines only collects what the two reflective calls printed.
		String out = run();
		// Bo's single vote shows as test 1 in Alex's list, and the result is broadcast to both
		// players.
		assertTrue(out.startsWith("[Alex] [SkyWars]test 1\n"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Die Map test hat Gewonnen\n[Bo] [SkyWars]Die Map test hat Gewonnen\n"), out);
	}
}
