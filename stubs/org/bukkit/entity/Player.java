// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20.0;

	/** Set by the stand-in server while a player's death is handled: who killed them, or null. */
	public Player killer;
	/** An operator has every permission. */
	public boolean op;
	/** What the EasyScoreboards replacement last showed: the title, then the lines. */
	public String[] sidebar;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** As an offline-mode server makes it: the same name always gives the same UUID. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * Ignores which permission is asked; Bukkit looks the node up.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
