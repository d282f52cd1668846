/*
 * Starts the plug-in with the options reversed: no scoreboard, no join or quit messages, and
 * hunger, drops and pickups allowed, with file stats and no spawn ever set.
 */
package de.fenteren.sffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenteren.sffa.managers.Manager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The options turned the other way, and no spawn set. */
class OptionsTest extends ServerTest {

	@BeforeAll
	static void setUp() throws Exception {
		start("Scoreboard: false\nHunger: true\nDrop_&_Pickup: true\nJoin_&_Quit_Message: false\nStatsManagement:\n  Type: FS\n");
	}

	@Test
	void joinAndQuitWithoutMessagesSidebarOrSpawn() throws Exception {
		assertNull(Manager.getSpawnLocation());
		// With no spawn set, a joining player only gets the hint to set it.
		assertEquals("[to Pia] " + PREFIX + "§7The Spawn wasn't set§8. §7Use please§8: §6/setlocation §8[§aSPAWN, DEATHPOINT§8]\n", run("join Pia"));
		assertTrue(run("show Pia").endsWith("sidebar: none\n"));
		// An empty output means no quit message was broadcast.
		assertEquals("", run("quit Pia"));
	}

	@Test
	void hungerDropAndPickupAreAllowed() throws Exception {
		run("join Hal");
		assertEquals("Hal hunger: allowed\nHal drop: allowed\nHal pickup: allowed\n", run("hunger Hal", "drop Hal", "pickup Hal"));
	}
}
