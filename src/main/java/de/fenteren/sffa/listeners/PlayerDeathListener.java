/*
 * Handles every player death in the arena. It updates in-memory kill streaks keyed by player name,
 * records kills and deaths in the configured stats store, and replaces the death message with text
 * from the language file. The dead player then gets full health, the kit and a teleport to spawn.
 * Manager.killstreaks is shared with the join and quit listeners, which seed and clear it. A kill
 * by a player adds to the killer's streak and stats; any other death adds only a death.
 */
package de.fenteren.sffa.listeners;

import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;
import de.fenteren.sffa.managers.Manager;
import de.fenteren.sffa.managers.StatsManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player death = event.getEntity();
		Player killer = event.getEntity().getKiller();
		// Seeding the victim with 0 lets the later replace calls work, since Map.replace does
		// nothing for an absent key.
		if (!Manager.killstreaks.containsKey(death.getName())) {
			Manager.killstreaks.put(death.getName(), 0);
		}
		// Killed by another player
		if (killer != null) {
			
			// A new killer starts at 0, so the increment below makes a first kill by an untracked
			// player count as one.
			if (!Manager.killstreaks.containsKey(killer.getName())) {
				Manager.killstreaks.put(killer.getName(), 0);
			}
			
			// For example, a killer at 4 goes to 5 here, which meets the milestone check below.
			Manager.killstreaks.replace(killer.getName(), Manager.killstreaks.get(killer.getName()) + 1);
			
			// Milestones fall on every fifth kill from 5 to 50. A streak above 50 gets no further
			// broadcast or reward.
			if (Manager.killstreaks.get(killer.getName()) == 5 || Manager.killstreaks.get(killer.getName()) == 10 || 
			 Manager.killstreaks.get(killer.getName()) == 15 || Manager.killstreaks.get(killer.getName()) == 20 ||
			Manager.killstreaks.get(killer.getName()) == 25 || Manager.killstreaks.get(killer.getName()) == 30
			|| Manager.killstreaks.get(killer.getName()) == 35 || Manager.killstreaks.get(killer.getName()) == 40 ||
			Manager.killstreaks.get(killer.getName()) == 45 || Manager.killstreaks.get(killer.getName()) == 50) {
				// The %player% and %streak% placeholders are filled in before the text is
				// broadcast to all players. Manager.killstreakaction then runs for the killer.
				String killstreak_offical = LanguageManager.getString("killstreak_offical");
				String killstreak_offical_changed1 = killstreak_offical.replace("%player%", killer.getName());
				String killstreak_offical_changed = killstreak_offical_changed1.replace("%streak%", String.valueOf(Manager.killstreaks.get(killer.getName())));
				Bukkit.broadcastMessage(LanguageManager.getString("prefix")+killstreak_offical_changed);
				Manager.killstreakaction(killer);
			}
			
			String killedmessage = LanguageManager.getString("kill");
			String killedmessage_1 = killedmessage .replace("%killed%", death.getName());
			String killedmessage_changed = killedmessage_1.replace("%killer%", killer.getName());
			
			
			
			// With MS, stats go through StatsManager. With FS, the YAML counters are raised and
			// saved at once. Any other type records nothing.
			if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("MS")) {
				StatsManager.addKill(killer.getUniqueId(), killer.getName());
				StatsManager.addDeath(death.getUniqueId(), death.getName());
			}
			if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("FS")) {
				// getInt gives 0 for a missing key, so a first kill or death is written as 1.
				FileManager.statsyaml.set(killer.getUniqueId() + ".Kills", FileManager.statsyaml.getInt(killer.getUniqueId()+".Kills") + 1);
				FileManager.statsyaml.set(death.getUniqueId() + ".Deaths", FileManager.statsyaml.getInt(death.getUniqueId()+".Deaths") + 1);
				try {
					FileManager.statsyaml.save(FileManager.stats);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			
			
			
			event.setDeathMessage(LanguageManager.getString("prefix")+killedmessage_changed);
			// Health is reset to 20 inside the death event itself, and then the kit and the spawn
			// teleport are applied.
			death.setHealth(20.0);
			Manager.setPlayerKit(death);
			Manager.TeleporttoSpawn(death);
			// Dying resets the victim's streak to 0.
			Manager.killstreaks.replace(death.getName(), 0);
			
			

		}
		
		// Died without a killer
		else {
			// With no killer, only %killed% is filled into the message.
			String killmessage_without_killer = LanguageManager.getString("kill_without_killer");
			String killmessage_without_killer_changed = killmessage_without_killer.replace("%killed%", death.getName());
			
			
			
			event.setDeathMessage(LanguageManager.getString("prefix")+killmessage_without_killer_changed);
			
			
			
			if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("MS")) {

				StatsManager.addDeath(death.getUniqueId(), death.getName());
			}
			if (FileManager.configyaml.getString("StatsManagement.Type").equalsIgnoreCase("FS")) {
				FileManager.statsyaml.set(death.getUniqueId() + ".Deaths", FileManager.statsyaml.getInt(death.getUniqueId()+".Deaths") + 1);
				try {
					FileManager.statsyaml.save(FileManager.stats);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			Manager.killstreaks.replace(death.getName(), 0);
			death.setHealth(20.0);
			Manager.setPlayerKit(death);
			Manager.TeleporttoSpawn(death);
		
	}
	

}
}
