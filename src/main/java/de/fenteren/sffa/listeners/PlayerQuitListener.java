/*
 * Clears the leaving player's kill streak and replaces the quit broadcast with the language file's
 * "quit" text, with %player% filled in. When "Join_&_Quit_Message" is false, the broadcast is
 * suppressed.
 */
package de.fenteren.sffa.listeners;

import de.fenteren.sffa.managers.FileManager;
import de.fenteren.sffa.managers.LanguageManager;
import de.fenteren.sffa.managers.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		
		// A player who rejoins starts again from a streak of 0, seeded by the join listener.
		Manager.killstreaks.remove(player.getName());
		
		if (FileManager.configyaml.getBoolean("Join_&_Quit_Message")) {
			String quitmessage = LanguageManager.getString("quit");
			String quitmessage_changed = quitmessage.replace("%player%", player.getName());
			event.setQuitMessage(quitmessage_changed);
		}
		else {
			event.setQuitMessage(null);
		}
		
		
	}
	
}
