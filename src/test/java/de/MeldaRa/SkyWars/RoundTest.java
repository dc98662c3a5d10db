/*
 * Plays whole rounds through, from the countdown to the server stop. It covers spawning and
 * freezing, dead players becoming flying, hidden spectators at spawn one, and the last survivor
 * winning. It also covers the 15 second restart countdown that kicks everyone and stops the
 * server, and chest loot that persists. wait lines let the given number of seconds pass.
 */
package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static org.junit.jupiter.api.Assertions.assertFalse;
import org.junit.jupiter.api.Test;

class RoundTest extends ServerTest {

	@Test
	void eachDeadPlayerLandsAtSpawnOneTheLastWinsAndTheServerRestarts() throws Exception {
		runningRound();
		// Alex kills Bo with 20 damage. A second later Bo stands at spawn one, 0 64 10, flies and
		// is hidden, and 2 of 24 are left alive.
		String first = run("Bo hurt 20 Alex", "wait 1", "look Bo", "look Cy");
		assertTrue(first.contains("[Alex] [SkyWars]Du hast Bo Getötet"), first);
		assertTrue(first.contains("[Cy] [SkyWars]Bo ist Gestorben") && first.contains("[Cy] [SkyWars]Es leben noch 2/24 Spieler"), first);
		assertTrue(first.contains("Bo: world 0.0 64.0 10.0") && first.contains("flying true"), first);
		assertTrue(first.contains("hidden: Bo"), first);
		// Bo's move sticks, so a spectator is not frozen. Once Cy dies, Alex is the last one left,
		// all three see the win and nobody stays hidden.
		String second = run("Bo move 7 64 7", "Cy hurt 20", "wait 1", "look Cy", "look Bo", "look Alex");
		assertTrue(second.contains("Cy: world 0.0 64.0 10.0"), second);
		assertTrue(second.contains("Bo: world 7.0 64.0 7.0"), second);
		assertEquals(3, count(second, "  hidden: \n"), second);
		assertEquals(3, count(second, "[SkyWars]AlexHat das Spiel gewonnen"), second);
		// The restart notice counts down from 15 once per second. Then the players are kicked, the
		// console is given wr reset now, which it does not know, and the server stops.
		String restart = second + run("wait 14");
		assertEquals(1, count(restart, "[Bo] [SkyWars]Der Server startet in 15 neu"), restart);
		assertEquals(15, count(restart, "[Bo] [SkyWars]Der Server startet in"), restart);
		assertTrue(restart.contains("Alex kicked: Restarting\n") && restart.contains("Cy kicked: Restarting\n"), restart);
		assertTrue(restart.endsWith("[Console] Unknown command: wr reset now\nServer stopped\n"), restart);
	}

	@Test
	void countdownSpawnsEquipsAndFreezesThenTheRoundRuns() throws Exception {
		// Alex stores spawns 1 and 2 and is still standing on spawn 2, and Bo's join starts the
		// countdown. The countdown must announce each of 60, 30, 10, 5, 3, 2 and 1 exactly once.
		run("join Alex op", "Alex move 0 64 10", "Alex /sw setspawn 1", "Alex move 0 64 20", "Alex /sw setspawn 2", "join Bo");
		String out = run("wait 120", "look Bo", "Bo move 3 64 25", "look Bo");
		for (int left : new int[] {60, 30, 10, 5, 3, 2, 1}) {
			assertEquals(1, count(out, "[Bo] [SkyWars]Das Spiel startet in " + left + " Sekunden"), out);
		}
		assertEquals(7, count(out, "[Bo] [SkyWars]Das Spiel startet in"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Das Spiel beginnt!") && out.contains("[Bo] [SkyWars]Du spiels als Builder"), out);
		// Bo is put on spawn 2, and the freeze undoes his move, so both looks show 0 64 20.
		assertEquals(2, count(out, "Bo: world 0.0 64.0 20.0"), out);
		// After 20 more seconds the freeze ends and the same move sticks. The MOTD reads [Ingame],
		// and a new login is refused.
		String running = run("wait 20", "Bo move 3 64 25", "look Bo", "wait 1", "motd", "join Cy");
		assertTrue(running.contains("[Bo] [SkyWars]Lasset die Spiele Beginnen"), running);
		assertTrue(running.contains("Bo: world 3.0 64.0 25.0"), running);
		assertTrue(running.contains("motd: [Ingame]"), running);
		assertTrue(running.contains("Cy login refused: [SkyWars]Das spiel ist Ingame suche dir eine andere Arena"), running);
	}

	@Test
	void countdownWaitsForASecondPlayer() throws Exception {
		// With one player the countdown never starts, and the level stays 0.
		String out = run("join Alex", "wait 61", "look Alex");
		assertFalse(out.contains("Das Spiel startet"), out);
		assertTrue(out.contains("level 0,"), out);
	}

	@Test
	void leavingMidRoundLeavesTheLastOneAsWinner() throws Exception {
		runningRound();
		// Bo is dead and Cy leaves, so Alex wins without a kill. The win, the restart notice and
		// the kick reason are worded differently here from the kill path above.
		String out = run("Bo hurt 20", "Cy /sw leave", "look Alex");
		assertTrue(out.contains("[Cy] [SkyWars]du hast die Arena verlassen") && out.contains("[Alex] [SkyWars]<Cy"), out);
		assertTrue(out.contains("Cy kicked"), out);
		assertEquals(1, count(out, "[Alex] [SkyWars]Du hast die SkyWars gewonnen!"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Alex Hat Die SkyWars Gewonnen"), out);
		assertTrue(out.contains("  hidden: \n"), out);
		String restart = run("wait 15");
		assertEquals(15, count(restart, "[Alex] [SkyWars]Der Server Startet in"), restart);
		assertTrue(restart.contains("Alex kicked: Der Server Startet neu\n") && restart.endsWith("Server stopped\n"), restart);
	}

	@Test
	void chestsOpenGeneratedLootThatStays() throws Exception {
		// The chest placed before the round gets generated loot the first time it is used, and
		// Alex opening it afterwards sees the identical contents, so the loot is kept rather than
		// rolled again.
		run("block 5 64 5 CHEST");
		runningRound();
		String first = open(run("Bo use 5 64 5", "look Bo"));
		assertTrue(first.startsWith("  open: Container: "), first);
		assertEquals(first, open(run("Alex use 5 64 5", "look Alex")));
	}

	/**
	 * Cuts the "  open: " line out of a look output, up to its line break.
	 */
	static String open(String look) {
		return look.substring(look.indexOf("  open: "), look.indexOf("\n", look.indexOf("  open: ")));
	}
}
