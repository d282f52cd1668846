// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
