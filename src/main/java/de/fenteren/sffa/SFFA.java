/*
 * Plug-in entry point: on enable it has FileManager set up the files and load the kits, then
 * registers four listeners and the setlocation and stats executors; updateScoreboard redraws the
 * sidebars.
 */
package de.fenteren.sffa;

import de.fenteren.sffa.commands.StatsCommand;
import de.fenteren.sffa.commands.setLocationCommand;
import de.fenteren.sffa.listeners.BlockListener;
import de.fenteren.sffa.listeners.PlayerDeathListener;
import de.fenteren.sffa.listeners.PlayerJoinListener;
import de.fenteren.sffa.listeners.PlayerQuitListener;
import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SFFA extends JavaPlugin {

	@Override
	public void onEnable() {
		// This runs before any listener or command is registered, so no event or command is
		// handled before the files are set up.
		FileManager.setupFiles();
		FileManager.loadKits();
		
		Bukkit.getPluginManager().registerEvents(new BlockListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
		
		getCommand("setlocation").setExecutor(new setLocationCommand());
		getCommand("stats").setExecutor(new StatsCommand());
	}
	
	public void updateScoreboard() {
		// A Scoreboard key that is false or missing in config.yml gives false, and then no sidebar
		// is redrawn.
		if (FileManager.configyaml.getBoolean("Scoreboard")) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				ScoreboardManager.setScoreboard(player);
			}
		}
	}
}
