// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	/** The commands that plugin.yml declares, filled in by the stand-in server before onEnable. */
	public final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	/** Null for a command that plugin.yml doesn't declare, as on a server. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
