/*
 * Shared game actions for players: equipping the fixed iron kit, restoring a player after a kill
 * streak, and building or teleporting to the spawn point stored under LOCATIONS.SPAWN in the
 * locations YAML. Kill-streak counts live in a static map keyed by player name, which
 * killstreakaction only reads. Spawn data is read straight from FileManager's static
 * configuration, and message texts come from LanguageManager.
 */
package de.fenteren.sffa.managers;

import de.fenteren.sffa.SFFA;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Manager {

	public SFFA plugin;
	
	public Manager(SFFA plugin) {
		this.plugin = plugin;
	}

	/**
	 * The map is keyed by player name rather than UUID and is read by killstreakaction, which
	 * shows the text null for a name with no entry.
	 */
	public static HashMap<String, Integer> killstreaks = new HashMap<>();
	
	@SuppressWarnings("deprecation")
	public static void setPlayerKit(Player player) {
		
		ItemStack sword = new ItemStack(Material.IRON_SWORD);
		ItemStack bow   = new ItemStack(Material.BOW);
		ItemStack arrow = new ItemStack(Material.ARROW);
		
		ItemStack armor1 = new ItemStack(Material.IRON_CHESTPLATE);
		ItemStack armor2 = new ItemStack(Material.IRON_LEGGINGS);
		ItemStack armor3 = new ItemStack(Material.IRON_HELMET);
		ItemStack armor4 = new ItemStack(Material.IRON_BOOTS);
		
		ItemStack rod = new ItemStack(Material.FISHING_ROD);
		
		arrow.setAmount(16);
		
		
		// addUnsafeEnchantment allows Unbreaking at level 10, above the normal maximum that
		// addEnchantment would reject.
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		bow.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		rod.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		armor1.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		armor2.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		armor3.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		armor4.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		// Clearing first removes leftover items before the kit goes into hotbar slots 0 to 2
		// (sword, rod, bow) and slot 8 (16 arrows).
		player.getInventory().clear();
		player.getInventory().setItem(0, sword);
		player.getInventory().setItem(1, rod);
		player.getInventory().setItem(2, bow);
		player.getInventory().setItem(8, arrow);
		
		player.getInventory().setBoots(armor4);
		player.getInventory().setChestplate(armor1);
		player.getInventory().setHelmet(armor3);
		player.getInventory().setLeggings(armor2);
		
	}
	
	public static void killstreakaction(final Player player) {
		// The player is healed to 20.0, which is ten hearts, and then given a fresh kit.
		player.setHealth(20.0);
		setPlayerKit(player);
		
		
		String killstreak = LanguageManager.getString("killstreak");
		String killstreak_changed = killstreak.replace("%streak%", String.valueOf(killstreaks.get(player.getName())));
		player.sendMessage(LanguageManager.getString("prefix") + killstreak_changed);
	}
	
	public static void TeleporttoSpawn(Player player) {
		// Only the X key is checked; a missing Y, Z, YAW or PITCH reads as 0 through getDouble.
		if (FileManager.locationsyaml.contains("LOCATIONS.SPAWN.X")) {
			
			double x = FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.X");
			double y = FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.Y");
			double z = FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.Z");
		
			float yaw = (float) FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.YAW");
			float pitch = (float) FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.PITCH");
		
			World world = Bukkit.getWorld(FileManager.locationsyaml.getString("LOCATIONS.SPAWN.WORLDNAME"));
			
			// The player's current location object serves as a template; every coordinate, the
			// rotation and the world are overwritten before teleporting.
			Location loc = player.getLocation();
			
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw(yaw);
			loc.setPitch(pitch);
			loc.setWorld(world);
			player.teleport(loc);
			
		} else {
			player.sendMessage(LanguageManager.getString("prefix") + "§7The Spawn wasn't set§8. §7Use please§8: §6/setlocation §8[§aSPAWN, DEATHPOINT§8]");
		}
	}
	
	/**
	 * Does the same lookup as TeleporttoSpawn but returns the location instead. It returns null
	 * when LOCATIONS.SPAWN.X is absent, so callers must check for null.
	 */
	public static Location getSpawnLocation() {
		if (FileManager.locationsyaml.contains("LOCATIONS.SPAWN.X")) {
			
			double x = FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.X");
			double y = FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.Y");
			double z = FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.Z");
		
			float yaw = (float) FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.YAW");
			float pitch = (float) FileManager.locationsyaml.getDouble("LOCATIONS.SPAWN.PITCH");
		
			World world = Bukkit.getWorld(FileManager.locationsyaml.getString("LOCATIONS.SPAWN.WORLDNAME"));
			
			// The location is built with a null world, which setWorld replaces below.
			Location loc = new Location(null, 0, 0, 0);
			
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setYaw(yaw);
			loc.setPitch(pitch);
			loc.setWorld(world);
			
			return loc;
			
		} else {
			System.out.println("[SFFA] The Location wasn't found.");
			return null;
		}
	}
}
