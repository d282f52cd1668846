// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.command;

public abstract class Command {
}
