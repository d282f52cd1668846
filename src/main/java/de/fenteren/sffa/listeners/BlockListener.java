/*
 * Locks down the arena world. Block breaking is always cancelled and block placement is always
 * refused. Hunger and item drop or pickup follow the "Hunger" and "Drop_&_Pickup" booleans in the
 * config. The config is read again on every event, so a change to the loaded values applies at the
 * next event.
 */
package de.fenteren.sffa.listeners;

import de.fenteren.sffa.managers.FileManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class BlockListener implements Listener {
	
	@EventHandler
	public void onFoodLevel(FoodLevelChangeEvent event) {
		if(FileManager.configyaml.getBoolean("Hunger")) {
			event.setCancelled(false);
		}
		// With hunger off, the food level is pinned at 20 and the change is cancelled.
		if(!FileManager.configyaml.getBoolean("Hunger")) {
			event.setFoodLevel(20);
			event.setCancelled(true);
		}
		
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onBlockBuild(BlockCanBuildEvent event) {
		// setBuildable(false) rejects every placement check, whatever the player or block.
		event.setBuildable(false);
	}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent event) {
		// Setting cancelled to false when drops are allowed also undoes a cancel made by an
		// earlier listener.
		if (FileManager.configyaml.getBoolean("Drop_&_Pickup")) {
			event.setCancelled(false);
		}
		if (!FileManager.configyaml.getBoolean("Drop_&_Pickup")) {
			event.setCancelled(true);
		}
		
	}
	
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent event) {
		if (FileManager.configyaml.getBoolean("Drop_&_Pickup")) {
			event.setCancelled(false);
		}
		
		if (!FileManager.configyaml.getBoolean("Drop_&_Pickup")) {
			event.setCancelled(true);
		}
	}

}
