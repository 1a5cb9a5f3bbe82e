// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {

	public abstract Inventory getTopInventory();

	public abstract HumanEntity getPlayer();

	public abstract Inventory getBottomInventory();

	/** Raw slots past the top inventory are the player's own, from 0. */
	public Inventory getInventory(int slot) {
		return slot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
	}

	public int convertSlot(int slot) {
		return slot < getTopInventory().getSize() ? slot : slot - getTopInventory().getSize();
	}
}
