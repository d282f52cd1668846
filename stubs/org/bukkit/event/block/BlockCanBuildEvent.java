// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockCanBuildEvent extends Event {

	/** The stand-in keeps "not buildable" as the event's cancelled state. */
	public void setBuildable(boolean buildable) {
		setCancelled(!buildable);
	}
}
