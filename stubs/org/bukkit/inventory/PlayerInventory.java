// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * A class here, where Bukkit's PlayerInventory is an interface.
 */
public class PlayerInventory {

	// Slots 0 to 35, then boots, leggings, chestplate and helmet, as the server orders them.
	private final ItemStack[] slots = new ItemStack[40];

	public void clear() {
		Arrays.fill(slots, null);
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	public void setBoots(ItemStack item) { slots[36] = item; }
	public void setLeggings(ItemStack item) { slots[37] = item; }
	public void setChestplate(ItemStack item) { slots[38] = item; }
	public void setHelmet(ItemStack item) { slots[39] = item; }

	/** One line a filled slot: "slot: item". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append("\n  ").append(i).append(": ").append(slots[i]);
			}
		}
		return text.toString();
	}
}
