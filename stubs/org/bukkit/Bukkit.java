// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/** The server's one world. */
	private static final World world = new World("world");
	private static final PluginManager pluginManager = new PluginManager();

	/** The online players by name; the stand-in server adds and removes them. */
	public static final Map<String, Player> players = new LinkedHashMap<>();

	private Bukkit() {
	}

	/**
	 * Prints instead of sending; Bukkit's returns the recipient count.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
