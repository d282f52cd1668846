// Replacement for the EasyScoreboards library (see README): only the call SFFA makes.
package me.winterguardian.easyscoreboards;

import org.bukkit.entity.Player;

public class ScoreboardUtil {

	/** Shows the player a sidebar: the first string is its title, the others its lines in order. */
	public static boolean unrankedSidebarDisplay(Player player, String... elements) {
		player.sidebar = elements.clone();
		return true;
	}
}
