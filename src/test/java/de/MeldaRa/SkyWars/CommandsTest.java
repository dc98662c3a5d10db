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

	@Test
	void statsShowOwnAndOthersAndRefuseUnknownNames() throws Exception {
		write("skywars/stats.yml", "Alex:\n  kills: 6\n  death: 4\n  Punkte: 30\nBo:\n  kills: 5\n");
		String own = run("join Alex", "Alex /stats");
		assertTrue(own.contains("[Alex] [SkyWars]Deine Stats:\n[Alex] kills: 6\n[Alex] deaths: 4\n[Alex] K/D: 1.5\n[Alex] Punkte: 30\n"), own);
		String other = run("Alex /stats Bo");
		assertTrue(other.contains("[Alex] [SkyWars]Die Stats von: Bo\n[Alex] kills: 5\n[Alex] deaths: 0\n[Alex] K/D: 5.0\n"), other);
		assertFalse(other.contains("/stats [NAME]"), other);
		String unknown = run("Alex /stats Cy");
		assertTrue(unknown.contains("[Alex] [SkyWars]Dieser Spieler hat noch nich in dieser Arena Gespielt!"), unknown);
	}
}
