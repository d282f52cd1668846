// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Empty, unlike Bukkit's: no player, item or cancelling.
 */
public class PlayerDropItemEvent extends Event {
}
