package de.fenteren.sffa.commands;

import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// The sender is cast to Player without a check, so this command assumes it is run by a
		// player.
		Player player = (Player) cs;
		if (player.hasPermission("SFFA.setup")) {
			if (args.length == 0) {
				
				
				// Stats storage type is read from config: "FS" keeps stats in the stats YAML file,
				// "MS" goes through StatsManager.
				if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("FS")) {
					
				}
				if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("MS")) {
					
				}
			}
		}else {
			player.sendMessage(LanguageManager.getString("prefix")+LanguageManager.getString("nopermisson"));
		}
		
		return true;
	}

}
