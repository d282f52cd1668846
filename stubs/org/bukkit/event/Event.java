// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.event;

public abstract class Event {

	// Bukkit keeps this on its cancellable events alone; the stand-in keeps it on every event.
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
