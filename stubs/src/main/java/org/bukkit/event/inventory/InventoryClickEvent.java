// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int slot) {
		super(view);
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return transaction.getPlayer();
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory().getItem(transaction.convertSlot(slot));
	}

	/**
	 * Bukkit returns null for clicks outside the window; this stub does not check.
	 */
	public Inventory getClickedInventory() {
		return transaction.getInventory(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
