package de.fenteren.sffa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;
import de.fenteren.sffa.managers.Manager;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The default config: stats in FS/stats.yml; the spawn set by Admin at 10 70 -5. */
class FileStatsTest extends ServerTest {

	/**
	 * This is what show prints after the name for a player at the set spawn with full health and
	 * the kit: each slot with its amount, material and enchantments, and slots 36 to 39 hold the
	 * armour.
	 */
	static final String AT_SPAWN_WITH_KIT = " at world 10.0 70.0 -5.0 yaw 0.0 pitch 0.0, health 20.0, inventory:\n"
			+ "  0: 1 IRON_SWORD {DURABILITY=10}\n  1: 1 FISHING_ROD {DURABILITY=10}\n  2: 1 BOW {DURABILITY=10}\n  8: 16 ARROW\n"
			+ "  36: 1 IRON_BOOTS {DURABILITY=10}\n  37: 1 IRON_LEGGINGS {DURABILITY=10}\n"
			+ "  38: 1 IRON_CHESTPLATE {DURABILITY=10}\n  39: 1 IRON_HELMET {DURABILITY=10}\n";

	/**
	 * This is the reply a command gives the console; both setlocation and stats send it.
	 */
	static final String ONLY_PLAYERS = "[to console] " + PREFIX + "§7Only players can use this command§8.\n";

	@BeforeAll
	static void setUp() throws Exception {
		start(null);
		// The spawn is set before anyone else joins, since the join tests expect new players at 10
		// 70 -5.
		run("join Admin", "op Admin", "move Admin 10 70 -5", "Admin /setlocation spawn");
	}

	static String stat(String player, String key) {
		return file("FS/stats.yml").getString(Bukkit.players.get(player).getUniqueId() + "." + key);
	}

	@Test
	void startWritesTheDefaultFiles() {
		assertTrue(file("config.yml").getBoolean("Scoreboard"));
		assertEquals("FS", file("config.yml").getString("StatsManagement.Type"));
		assertEquals("&8[&6SFFA&8] &7", file("language.yml").getString("prefix"));
		assertTrue(new File("plugins/SFFA/FS/stats.yml").exists());
	}

	@Test
	void setLocationSavesTheSpawnForOpsOnly() throws Exception {
		String usage = "[to Admin] " + PREFIX + "§7Use please§8: §6/setlocation §8[§aSPAWN§8]\n";
		// The output comes in this order: saved, the usage line for no argument and again for an
		// unknown location, Guest's join broadcast, the rights error for a non-operator, and the
		// console refusal.
		assertEquals("[to Admin] " + PREFIX + "§7The File was §asucessfully §7saved§8.\n" + usage + usage
				+ "[broadcast] Guest joined the game.\n[to Guest] " + PREFIX + "§cYou don't have enough rights§8.\n" + ONLY_PLAYERS,
				run("Admin /setlocation spawn", "Admin /setlocation", "Admin /setlocation home", "join Guest", "Guest /setlocation spawn", "console /setlocation spawn"));
		assertEquals(-5.0, file("locations.yml").getDouble("LOCATIONS.SPAWN.Z"));
		assertEquals("world", file("locations.yml").getString("LOCATIONS.SPAWN.WORLDNAME"));
		assertEquals("world 10.0 70.0 -5.0 yaw 0.0 pitch 0.0", Manager.getSpawnLocation().toString());
	}

	@Test
	void joinGivesStatsKitSpawnAndSidebar() throws Exception {
		assertEquals("[broadcast] Jo joined the game.\n", run("join Jo"));
		assertEquals("0", stat("Jo", "Kills"));
		assertEquals("0", stat("Jo", "Deaths"));
		// Only the sidebar's title, the prefix, is checked here; its lines are checked in the
		// scoreboard test.
		assertTrue(run("show Jo").startsWith("Jo" + AT_SPAWN_WITH_KIT + "  sidebar: " + PREFIX + " | "));
	}

	@Test
	void quitDropsTheStreakAndRejoinKeepsTheStats() throws Exception {
		// Quinn dies once before quitting, so a rejoin that reset the row would show Deaths 0
		// instead of 1.
		run("join Quinn", "die Quinn");
		assertEquals("[broadcast] Quinn left the game.\n", run("quit Quinn"));
		assertFalse(Manager.killstreaks.containsKey("Quinn"));
		run("join Quinn");
		assertEquals("1", stat("Quinn", "Deaths"));
	}

	@Test
	void killRecordsStatsAndRespawnsTheVictim() throws Exception {
		// kill names the killer first, so Vic kills Kim first and holds a streak of 1; the later 0
		// shows that the death resets it. Moving Vic off the spawn makes the respawn visible.
		run("join Kim", "join Vic", "kill Vic Kim", "move Vic 1 2 3");
		assertEquals("[broadcast] " + PREFIX + "Vic was killed by Kim!\n", run("kill Kim Vic"));
		assertTrue(run("show Vic").startsWith("Vic" + AT_SPAWN_WITH_KIT));
		assertEquals("1", stat("Kim", "Kills"));
		assertEquals("1", stat("Vic", "Deaths"));
		assertEquals(1, Manager.killstreaks.get("Kim"));
		assertEquals(0, Manager.killstreaks.get("Vic"));
	}

	@Test
	void theFifthKillIsAnnouncedAndRewardedForAKillerWithNoStreakEntry() throws Exception {
		String kill = "[broadcast] " + PREFIX + "Tom was killed by Sid!\n";
		run("join Sid", "join Tom");
		// As after a reload while Sid was online: entries are made on join.
		Manager.killstreaks.remove("Sid");
		assertEquals(kill + kill + kill + kill, run("kill Sid Tom", "kill Sid Tom", "kill Sid Tom", "kill Sid Tom"));
		// Health is lowered first, so the fifth kill visibly restores it to 20.0.
		Bukkit.players.get("Sid").setHealth(5);
		assertEquals("[broadcast] " + PREFIX + "§7Sid has a killstreak of §a5§8!\n[to Sid] " + PREFIX + "§7You have a killstreak of §a5§8!\n" + kill, run("kill Sid Tom"));
		assertEquals(20.0, Bukkit.players.get("Sid").getHealth());
	}

	@Test
	void deathWithoutKillerResetsTheStreak() throws Exception {
		// Dan kills Eve first, so the reset from a streak of 1 to 0 shows, and moving him away
		// makes the respawn visible.
		run("join Dan", "join Eve", "kill Dan Eve", "move Dan 1 2 3");
		assertEquals("[broadcast] " + PREFIX + "§aDan §7is now dead§8!\n", run("die Dan"));
		assertEquals(0, Manager.killstreaks.get("Dan"));
		assertEquals("1", stat("Dan", "Deaths"));
		assertTrue(run("show Dan").startsWith("Dan" + AT_SPAWN_WITH_KIT));
	}

	@Test
	void statsCommandShowsOwnStatsFromTheFile() throws Exception {
		assertStatsCommandShowsOwnStats();
		assertEquals(ONLY_PLAYERS, run("console /stats"));
	}

	@Test
	void blocksHungerDropAndPickupAreRefused() throws Exception {
		run("join Bo");
		assertEquals("Bo break: refused\nBo place: refused\nBo hunger: refused\nBo drop: refused\nBo pickup: refused\n",
				run("break Bo", "place Bo", "hunger Bo", "drop Bo", "pickup Bo"));
	}

	@Test
	void scoreboardShowsKillsDeathsAndTeaming() throws Exception {
		// Sam kills Pat, so Sam's sidebar shows 1 kill and 0 deaths; the lines made only of colour
		// codes are blank rows, and each differs from the others.
		run("join Sam", "join Pat", "kill Sam Pat");
		plugin.updateScoreboard();
		assertArrayEquals(new String[] {PREFIX, "§a §6", "§8Kills:", "§8» §a1", "§a §6 §7", "§8Deaths:", "§7» §a0", "§a §6 §8", "§8TEAMS:", "§a§aTEAMS ALLOWED!"},
				Bukkit.players.get("Sam").sidebar);
	}

	@Test
	void messagesComeFromLanguageYmlWithTheirFallbacks() {
		assertEquals(PREFIX, LanguageManager.getString("prefix"));
		assertEquals("The selected message isn't available.", LanguageManager.getString("missing"));
		File moved = new File("plugins/SFFA/language.old");
		// With language.yml renamed away, getString finds no file; the finally block puts it back
		// so that later tests still read their messages.
		assertTrue(FileManager.language.renameTo(moved));
		try {
			assertEquals("The file doesn't exists. The selected message isn't available.", LanguageManager.getString("prefix"));
		} finally {
			moved.renameTo(FileManager.language);
		}
	}
}
