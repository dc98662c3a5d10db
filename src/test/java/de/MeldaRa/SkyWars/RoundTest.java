package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RoundTest extends ServerTest {

	/** Lobby at 0 64 0, spawns 1 to 3 at z 10, 20, 30; Alex, Bo and Cy in a running round. */
	String runningRound() throws Exception {
		return run("join Alex op", "Alex /sw setlobby", "Alex move 0 64 10", "Alex /sw setspawn 1", "Alex move 0 64 20", "Alex /sw setspawn 2",
				"Alex move 0 64 30", "Alex /sw setspawn 3", "join Bo", "join Cy", "Alex /start", "wait 30");
	}

	@Test
	void eachDeadPlayerLandsAtSpawnOneTheLastWinsAndTheServerRestarts() throws Exception {
		runningRound();
		String first = run("Bo hurt 20 Alex", "wait 1", "look Bo", "look Cy");
		assertTrue(first.contains("[Alex] [SkyWars]Du hast Bo Getötet"), first);
		assertTrue(first.contains("[Cy] [SkyWars]Bo ist Gestorben") && first.contains("[Cy] [SkyWars]Es leben noch 2/24 Spieler"), first);
		assertTrue(first.contains("Bo: world 0.0 64.0 10.0") && first.contains("flying true"), first);
		assertTrue(first.contains("hidden: Bo"), first);
		String second = run("Bo move 7 64 7", "Cy hurt 20", "wait 1", "look Cy", "look Bo");
		assertTrue(second.contains("Cy: world 0.0 64.0 10.0"), second);
		assertTrue(second.contains("Bo: world 7.0 64.0 7.0"), second);
		assertEquals(3, count(second, "[SkyWars]AlexHat das Spiel gewonnen"), second);
		String restart = second + run("wait 14");
		assertEquals(1, count(restart, "[Bo] [SkyWars]Der Server startet in 15 neu"), restart);
		assertEquals(15, count(restart, "[Bo] [SkyWars]Der Server startet in"), restart);
		assertTrue(restart.contains("Alex kicked: Restarting\n") && restart.contains("Cy kicked: Restarting\n"), restart);
		assertTrue(restart.endsWith("[Console] Unknown command: wr reset now\nServer stopped\n"), restart);
	}
}
