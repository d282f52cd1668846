/*
 * Prepares each joining player. It seeds a zero kill streak and creates an empty stats record in
 * the configured store if none exists. It then refreshes the scoreboard through the plugin, gives
 * the kit and teleports the player to spawn. The join broadcast is the language file's "join"
 * text, or nothing when "Join_&_Quit_Message" is false.
 */
package de.fenteren.sffa.listeners;

import de.fenteren.sffa.SFFA;
import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;
import de.fenteren.sffa.managers.Manager;
import de.fenteren.sffa.managers.StatsManager;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	/**
	 * Held so each join can call updateScoreboard.
	 */
	private SFFA plugin;
	
	public PlayerJoinListener(SFFA plugin) {
		this.plugin = plugin;
		
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		// A name already in the map keeps its current streak.
		if (!Manager.killstreaks.containsKey(player.getName())) {
			Manager.killstreaks.put(player.getName(), 0);
		}
		
		if(FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("MS")) {
			if(!StatsManager.Userexists(player.getUniqueId())) {
				StatsManager.addUUIDtoDatabase(player.getUniqueId(), player.getName());
			}
	
		}
		if(FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("FS")) {
			// Checking for the UUID section lets returning players keep their counts. New players
			// get Kills and Deaths at 0, saved at once.
			if(!FileManager.statsyaml.contains(player.getUniqueId().toString())) {
				FileManager.statsyaml.set(player.getUniqueId() + ".Kills", 0);
				FileManager.statsyaml.set(player.getUniqueId() + ".Deaths", 0);
				try {
					FileManager.statsyaml.save(FileManager.stats);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		plugin.updateScoreboard();
		Manager.setPlayerKit(player);
		Manager.TeleporttoSpawn(player);
		
		if (FileManager.configyaml.getBoolean("Join_&_Quit_Message")) {
			String joinmessage = LanguageManager.getString("join");
			String joinmessage_changed = joinmessage.replace("%player%", player.getName());
			event.setJoinMessage(joinmessage_changed);
		}
		else {
			// A null join message stops the broadcast entirely.
			event.setJoinMessage(null);
		}
		
		
		
	}

}
