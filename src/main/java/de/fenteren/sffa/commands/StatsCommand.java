/*
 * Shows the sending player's own kill and death counts. They are read from the stats YAML file or
 * through StatsManager, depending on the configured storage type. Console senders get a fixed
 * message, and players without the setup permission get the language file's no-permission text.
 */
package de.fenteren.sffa.commands;

import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;
import de.fenteren.sffa.managers.StatsManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only a player has a location and stats, so the server console is turned away.
		if (!(cs instanceof Player)) {
			cs.sendMessage(LanguageManager.getString("prefix") + "§7Only players can use this command§8.");
			return true;
		}
		Player player = (Player) cs;
		// Only holders of SFFA.setup see stats; every other player falls to the else branch.
		if (player.hasPermission("SFFA.setup")) {
			// If any arguments are given, the command sends nothing and still returns true.
			if (args.length == 0) {
				
				
				// "FS" reads the counts straight from the stats YAML under the player's UUID, and
				// getInt gives 0 for a missing entry. A type that is neither FS nor MS sends no
				// message.
				if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("FS")) {
					player.sendMessage(LanguageManager.getString("prefix") + "§7Kills§8: §a" + FileManager.statsyaml.getInt(player.getUniqueId() + ".Kills") + " §7Deaths§8: §a" + FileManager.statsyaml.getInt(player.getUniqueId() + ".Deaths"));
				}
				if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("MS")) {
					player.sendMessage(LanguageManager.getString("prefix") + "§7Kills§8: §a" + StatsManager.getKills(player.getUniqueId()) + " §7Deaths§8: §a" + StatsManager.getDeaths(player.getUniqueId()));
				}
			}
		}else {
			player.sendMessage(LanguageManager.getString("prefix")+LanguageManager.getString("nopermisson"));
		}
		
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

}
