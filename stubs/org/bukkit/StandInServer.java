// Stand-in for the Bukkit server (see README): loads the plug-in as a server does, then plays one
// player action a line from standard input and prints what the players would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(line);
			} catch (RuntimeException e) {
				System.out.println("Error in \"" + line + "\": " + e);
			}
		}
	}

	/** Creates the plugins folder, the plug-in named by plugin.yml and its commands, and enables it. */
	public static JavaPlugin start() throws ReflectiveOperationException {
		new File("plugins").mkdir();
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
		return plugin;
	}

	public static void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length > 1 && words[1].startsWith("/")) {
			PluginCommand command = plugin.getCommand(words[1].substring(1));
			CommandSender sender = words[0].equals("console") ? message -> System.out.println("[to console] " + message) : player(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				// Bukkit's PluginCommand sends the command's usage from plugin.yml when the
				// executor returns false; here the result is dropped.
				command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
			return;
		}
		switch (words[0]) {
		case "":
			break;
		case "join":
			Player player = new Player(words[1]);
			Bukkit.players.put(words[1], player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
			Bukkit.getPluginManager().callEvent(join);
			announce(join.getJoinMessage());
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player(words[1]), "§e" + words[1] + " left the game");
			Bukkit.getPluginManager().callEvent(quit);
			Bukkit.players.remove(words[1]);
			announce(quit.getQuitMessage());
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "move":
			player(words[1]).teleport(new Location(Bukkit.getWorld("world"), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			break;
		case "kill":
			die(player(words[2]), player(words[1]));
			break;
		case "die":
			die(player(words[1]), null);
			break;
		case "break":
			report(words, new BlockBreakEvent());
			break;
		case "place":
			report(words, new BlockCanBuildEvent());
			break;
		case "hunger":
			report(words, new FoodLevelChangeEvent(19));
			break;
		case "drop":
			report(words, new PlayerDropItemEvent());
			break;
		case "pickup":
			report(words, new PlayerPickupItemEvent());
			break;
		case "show":
			Player shown = player(words[1]);
			System.out.println(shown.getName() + " at " + shown.getLocation() + ", health " + shown.getHealth()
					+ ", inventory:" + shown.getInventory() + "\n  sidebar: " + (shown.sidebar == null ? "none" : String.join(" | ", shown.sidebar)));
			break;
		default:
			System.out.println("Unknown action: " + line);
		}
	}

	private static Player player(String name) {
		Player player = Bukkit.players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static void die(Player victim, Player killer) {
		victim.killer = killer;
		victim.setHealth(0);
		PlayerDeathEvent event = new PlayerDeathEvent(victim, victim.getName() + " died");
		Bukkit.getPluginManager().callEvent(event);
		victim.killer = null;
		announce(event.getDeathMessage());
	}

	/**
	 * The events are made without a player or block, unlike Bukkit's; the player lookup only makes
	 * an unknown name throw.
	 */
	private static void report(String[] words, Event event) {
		player(words[1]);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println(words[1] + " " + words[0] + ": " + (event.isCancelled() ? "refused" : "allowed"));
	}

	/** A join, quit or death message goes to everyone; null means none. */
	private static void announce(String message) {
		if (message != null) {
			Bukkit.broadcastMessage(message);
		}
	}
}
