/*
 * Stores the sending player's current position as the arena spawn in the locations YAML and writes
 * that file to disk. Only players with SFFA.setup can use it. The one accepted argument is
 * "spawn", in any letter case. The keys under LOCATIONS.SPAWN hold the coordinates, facing and
 * world name of that spawn.
 */
package de.fenteren.sffa.commands;

import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setLocationCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only a player has a location and stats, so the server console is turned away.
		if (!(cs instanceof Player)) {
			cs.sendMessage(LanguageManager.getString("prefix") + "§7Only players can use this command§8.");
			return true;
		}
		Player player = (Player) cs;
		if(player.hasPermission("SFFA.setup")) {
			// With exactly one argument, "spawn" saves and anything else prints the usage line.
			// Two or more arguments get no reply at all.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("spawn")) {
					Location loc = player.getLocation();
					FileManager.locationsyaml.set("LOCATIONS.SPAWN.X", loc.getX());
					FileManager.locationsyaml.set("LOCATIONS.SPAWN.Y", loc.getY());
					FileManager.locationsyaml.set("LOCATIONS.SPAWN.Z", loc.getZ());
					// Yaw and pitch are stored with X, Y and Z, so the saved spawn keeps the
					// player's facing as well as the position.
					FileManager.locationsyaml.set("LOCATIONS.SPAWN.YAW", loc.getYaw());
					FileManager.locationsyaml.set("LOCATIONS.SPAWN.PITCH", loc.getPitch());
					FileManager.locationsyaml.set("LOCATIONS.SPAWN.WORLDNAME", loc.getWorld().getName());
					try {
						// The values set above live only in memory until this save. If it throws
						// IOException, the player is told and the stack trace is printed.
						FileManager.locationsyaml.save(FileManager.locations);
						player.sendMessage(LanguageManager.getString("prefix") + "§7The File was §asucessfully §7saved§8.");
					}catch (IOException e) {
						player.sendMessage(LanguageManager.getString("prefix") + "§7The File §ccannot §7be saved§8.");
						e.printStackTrace();
					}
				}
				if (!args[0].equalsIgnoreCase("spawn")) {
					player.sendMessage(LanguageManager.getString("prefix") + "§7Use please§8: §6/setlocation §8[§aSPAWN§8]");
				}
			}
			// A bare /setlocation shows the usage line, which lists SPAWN as the only target.
			if (args.length == 0) {
				player.sendMessage(LanguageManager.getString("prefix") + "§7Use please§8: §6/setlocation §8[§aSPAWN§8]");
			}
		}else {
			player.sendMessage(LanguageManager.getString("prefix") +LanguageManager.getString("nopermisson"));
		}
		
		return true;
	}

}
