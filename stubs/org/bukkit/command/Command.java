// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
