package de.fenteren.sffa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;

/** Runs the plug-in on the stand-in server, as it loads it, in a plugins folder of its own. */
abstract class ServerTest {

	/**
	 * The language.yml prefix with & turned into §.
	 */
	static final String PREFIX = "§8[§6SFFA§8] §7";

	static SFFA plugin;

	/** Enables the plug-in on an empty plugins folder, with this config.yml when not null. */
	static void start(String config) throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				// Reverse order deletes a folder's files before the folder, which must be empty to
				// go.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Written before start so the plug-in finds this config.yml instead of an empty folder.
		if (config != null) {
			Files.createDirectories(Paths.get("plugins/SFFA"));
			Files.write(Paths.get("plugins/SFFA/config.yml"), config.getBytes(StandardCharsets.UTF_8));
		}
		// plugin.yml must name SFFA as main for this cast.
		plugin = (SFFA) StandInServer.start();
	}

	/** Plays the lines as the stand-in server reads them, and gives what it printed. */
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Everything the server shows goes to System.out; finally restores it even when a line
		// throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			for (String line : lines) {
				StandInServer.handle(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	/** Bob kills Alice twice, then both ask for their stats. */
	static void assertStatsCommandShowsOwnStats() throws Exception {
		run("join Alice", "op Alice", "join Bob", "op Bob", "kill Bob Alice", "kill Bob Alice");
		assertEquals("[to Bob] " + PREFIX + "§7Kills§8: §a2 §7Deaths§8: §a0\n[to Alice] " + PREFIX + "§7Kills§8: §a0 §7Deaths§8: §a2\n",
				run("Bob /stats", "Alice /stats"));
	}

	/**
	 * Reads the file from disk at each call, so it sees the latest save.
	 */
	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/SFFA", name));
	}
}
