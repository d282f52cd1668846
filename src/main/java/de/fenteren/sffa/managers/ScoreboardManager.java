/*
 * Builds a player's sidebar scoreboard from localised labels and the player's kill and death
 * counts. The counts come from StatsManager or from the stats YAML, depending on
 * StatsManagement.Type.
 */
package de.fenteren.sffa.managers;

import de.fenteren.sffa.SFFA;

import me.winterguardian.easyscoreboards.ScoreboardUtil;

import org.bukkit.entity.Player;

public class ScoreboardManager {

	private SFFA plugin;
	
	public ScoreboardManager(SFFA plugin) {
		this.plugin = plugin;
	}

	public static void setScoreboard(Player player) {
		
		// The value -1 stays shown when StatsManagement.Type is neither MS nor FS.
		int deaths = -1;
		int kills  = -1;
		
		String kills_message = LanguageManager.getString("Scoreboard.KILLS.VALUE");
		String death_message = LanguageManager.getString("Scoreboard.DEATHS.VALUE");
		String teaming       = LanguageManager.getString("Scoreboard.TEAMING.VALUE");
		
		
		if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("MS")) {
			deaths = StatsManager.getDeaths(player.getUniqueId());
			kills  = StatsManager.getKills(player.getUniqueId());
		}
		
		if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("FS")) {
			
			// Keys are the player's UUID followed by .Deaths or .Kills; getInt yields 0 for a
			// player with no entry.
			deaths = FileManager.statsyaml.getInt(player.getUniqueId() + ".Deaths");
			kills = FileManager.statsyaml.getInt(player.getUniqueId() + ".Kills");
			
		}
		
		
		// The %TEAMING% placeholder is replaced by the allowed or not-allowed label, according to
		// the Teaming config flag.
		if (FileManager.configyaml.getBoolean("Teaming")) {
			teaming = teaming.replace("%TEAMING%", LanguageManager.getString("Scoreboard.TEAMING.ALLOWED"));
		} else {
			teaming = teaming.replace("%TEAMING%", LanguageManager.getString("Scoreboard.TEAMING.NOTALLOWED"));
		}

		
		kills_message = kills_message.replace("%KILLS%", String.valueOf(kills));
		death_message = death_message.replace("%DEATHS%", String.valueOf(deaths));
		
		// The spacer arguments use different colour codes so the empty-looking lines do not share
		// the same text.
		ScoreboardUtil.unrankedSidebarDisplay(player, LanguageManager.getString("prefix"), "§a §6", LanguageManager.getString("Scoreboard.KILLS.NAME"), kills_message, "§a §6 §7", LanguageManager.getString("Scoreboard.DEATHS.NAME"), death_message, "§a §6 §8", LanguageManager.getString("Scoreboard.TEAMING.NAME"), teaming);
	}
	
	
}
