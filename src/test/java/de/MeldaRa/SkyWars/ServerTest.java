package de.MeldaRa.SkyWars;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test plays on the stand-in server's console, in target/server with a fresh plugins folder;
 * the server loads the plugin from plugin.yml in a class loader of its own, so its state is fresh.
 */
abstract class ServerTest {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private int seen;
	Main console;

	@BeforeEach
	void freshServerFolder() throws IOException {
		// plugins is relative to the working directory; walking in reverse order deletes files
		// before their directories.
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
	}

	/**
	 * Runs console lines, starting the server at the first call, and returns what was printed
	 * since the last call.
	 */
	String run(String... lines) throws Exception {
		if (console == null) {
			// The server starts lazily so a test can write config files before the first run.
			console = new Main(new PrintStream(bytes, true, "UTF-8"));
		}
		for (String line : lines) {
			console.run(line);
		}
		// seen marks the bytes already returned, so each call gives only new output.
		int start = seen;
		seen = bytes.size();
		return new String(Arrays.copyOfRange(bytes.toByteArray(), start, seen), StandardCharsets.UTF_8);
	}

	/** Lobby at 0 64 0, spawns 1 to 3 at z 10, 20, 30; Alex, Bo and Cy in a running round. */
	String runningRound() throws Exception {
		// Thirty seconds: 10 of shortened countdown plus 20 of freeze after the spawn.
		return run("join Alex op", "Alex /sw setlobby", "Alex move 0 64 10", "Alex /sw setspawn 1", "Alex move 0 64 20", "Alex /sw setspawn 2",
				"Alex move 0 64 30", "Alex /sw setspawn 3", "join Bo", "join Cy", "Alex /start", "wait 30");
	}

	/** A file under plugins/, "" when it is missing. */
	static String file(String name) throws IOException {
		File f = new File("plugins", name);
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
	}

	static void write(String name, String text) throws IOException {
		File f = new File("plugins", name);
		// Creates any missing folders under plugins.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static int count(String text, String part) {
		// The part is quoted to match literally; limit -1 keeps trailing empties, so a match at
		// the end counts: count("a b a", "a") is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
