// Stand-in for the Bukkit server API (see README): only what SFFA and the stand-in server use.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this event is not cancellable and carries no entity.
 */
public class FoodLevelChangeEvent extends Event {

	private int foodLevel;

	public FoodLevelChangeEvent(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
