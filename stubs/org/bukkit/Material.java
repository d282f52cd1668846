// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit;

public enum Material {
	IRON_SWORD, BOW, ARROW, FISHING_ROD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
