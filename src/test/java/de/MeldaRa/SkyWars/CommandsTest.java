package de.MeldaRa.SkyWars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void voteListsTheMapsCountsOnceAndRefusesUnknownMaps() throws Exception {
		String out = run("join Alex", "Alex /vote", "Alex /vote nix", "Alex /vote test");
		assertTrue(out.contains("[Alex] Vote für:\n[Alex] test\n"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Diese Arena steht nicht zur auswahl!"), out);
		assertTrue(out.contains("[Alex] [SkyWars]Diese Map hat 1 Vots"), out);
		String again = run("Alex /vote test");
		assertTrue(again.contains("[Alex] [SkyWars]du hast schon gevoted!"), again);
		assertFalse(again.contains("Vots"), again);
	}

	@Test
	void hubLeavesTheArenaAndKicks() throws Exception {
		String out = run("join Alex", "join Bo", "Alex /hub", "Bo /sw list");
		assertTrue(out.contains("[Alex] [SkyWars]du hast die Arena verlassen"), out);
		assertTrue(out.contains("[Bo] [SkyWars]<Alex"), out);
		assertTrue(out.contains("Alex kicked"), out);
		assertTrue(out.contains("[Bo] [SkyWars]Verbleibende Spieler: 1/8"), out);
	}
}
