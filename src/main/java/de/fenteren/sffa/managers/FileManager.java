/*
 * Creates the plugin's folder tree and default YAML files on first start, and holds every loaded
 * YAML configuration as shared static state that the other managers read directly. The
 * YamlConfiguration objects are loaded when the class is initialised, which happens before
 * setupFiles runs, so on a fresh install they start empty. setupFiles then writes default keys
 * into those same objects and saves them, so the defaults are in memory without a reload.
 * setupFiles should run once at startup, before anything reads configyaml or languageyaml.
 */
package de.fenteren.sffa.managers;

import de.fenteren.sffa.SFFA;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class FileManager {

	private SFFA plugin;
	
	public FileManager(SFFA plugin) {
		this.plugin = plugin;
	}

	/**
	 * Paths are relative to the server's working directory, not to any plugin data folder.
	 */
	public static File ordner       = new File("plugins/SFFA");
	public static File ordner_kits  = new File("plugins/SFFA/Kits");

	public static File configuaration = new File("plugins/SFFA" , "config.yml");
	public static File language       = new File("plugins/SFFA" , "language.yml");
	public static File locations      = new File("plugins/SFFA" , "locations.yml");
	public static File kits           = new File("plugins/SFFA/Kits" , "kits.yml");
	
	public static File stats_ordner   = new File("plugins/SFFA/FS");
	public static File stats          = new File("plugins/SFFA/FS" , "stats.yml");
	
	/**
	 * Each file is loaded once, at class initialisation; a file that does not exist yet yields an
	 * empty configuration here.
	 */
	public static YamlConfiguration configyaml  = YamlConfiguration.loadConfiguration(configuaration);
	public static YamlConfiguration languageyaml = YamlConfiguration.loadConfiguration(language);
	public static YamlConfiguration locationsyaml = YamlConfiguration.loadConfiguration(locations);
	public static YamlConfiguration kitsyaml = YamlConfiguration.loadConfiguration(kits);
	public static YamlConfiguration statsyaml = YamlConfiguration.loadConfiguration(stats);
	
	public static HashMap<String, ItemStack[]> kit_contents = new HashMap<>();
	public static HashMap<String, ItemStack[]> kit_armorcontents = new HashMap<>();
	
	public static void setupFiles() {
		// The folder is created first because createNewFile below needs the parent folder to
		// exist; mkdir makes only this one level, so the plugins folder must already exist.
		if (!ordner.exists()) {
			ordner.mkdir();
		}
		
		if (!configuaration.exists()) {
			// If createNewFile throws, the defaults are skipped, but the save below still runs and
			// writes whatever configyaml holds.
			try {
				configuaration.createNewFile();
				configyaml.set("Scoreboard", true);
				configyaml.set("Teaming", true);
				configyaml.set("Hunger", false);
				configyaml.set("Drop_&_Pickup", false);
				configyaml.set("Join_&_Quit_Message", true);
				configyaml.set("Fall_Damage", true);
				configyaml.set("Distance_Protection", 25);
				// FS selects the YAML stats file; ScoreboardManager also accepts MS, which reads
				// through StatsManager.
				configyaml.set("StatsManagement.Type", "FS");
				
				configyaml.set("StatsManagement.MySQL.Hostname", "localhost");
				configyaml.set("StatsManagement.MySQL.Database", "database");
				configyaml.set("StatsManagement.MySQL.Username", "user1");
				configyaml.set("StatsManagement.MySQL.Password", "password");
				configyaml.set("StatsManagement.MySQL.Port", 3306);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				configyaml.save(configuaration);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if (!language.exists()) {
			try {
				language.createNewFile();
				
				languageyaml.set("prefix", "&8[&6SFFA&8] &7");
				languageyaml.set("nopermisson", "&cYou don't have enough rights&8.");
				languageyaml.set("join", "%player% joined the game.");
				languageyaml.set("quit", "%player% left the game.");
				languageyaml.set("kill", "%killed% was killed by %killer%!");
				languageyaml.set("kill_without_killer", "&a%killed% &7is now dead&8!");
				languageyaml.set("killstreak", "&7You have a killstreak of &a%streak%&8!");
				languageyaml.set("killstreak_offical", "&7%player% has a killstreak of &a%streak%&8!");
				
				languageyaml.set("Scoreboard.DEATHS.NAME", "&8Deaths:");
				languageyaml.set("Scoreboard.DEATHS.VALUE", "&7» &a%DEATHS%");
				
				languageyaml.set("Scoreboard.KILLS.NAME", "&8Kills:");
				languageyaml.set("Scoreboard.KILLS.VALUE", "&8» &a%KILLS%");
				
				languageyaml.set("Scoreboard.TEAMING.ALLOWED", "&aTEAMS ALLOWED!");
				languageyaml.set("Scoreboard.TEAMING.NOTALLOWED", "&cNOT ALLOWED");
				
				languageyaml.set("Scoreboard.TEAMING.NAME", "&8TEAMS:");
				languageyaml.set("Scoreboard.TEAMING.VALUE", "&a%TEAMING%");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				languageyaml.save(language);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Writes the still-empty locationsyaml so the file exists even before any location is set.
		if (!locations.exists()) {
			try {
				locations.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				locationsyaml.save(locations);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// This folder is created only after ordner, so its parent already exists.
		if (!stats_ordner.exists()) {
			stats_ordner.mkdir();
		}
		
		// Only the empty file is created; statsyaml is not saved here, so it stays the empty
		// configuration loaded at class initialisation.
		if (!stats.exists()) {
			try {
				stats.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void loadKits() {
		System.out.println("[SFFA | KitManagement] KitManagement was cancelled.");
	}
}
