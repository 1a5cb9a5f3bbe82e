// Stand-in (stubs/) for CraftBukkit 1.12, not the real server.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {

	private final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/**
	 * Always slot 0; no held-slot index is kept or changed.
	 */
	public ItemStack getItemInMainHand() {
		return items[0];
	}

	public void print(String who, String what) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) CraftServer.print(who, what + " " + i + ": " + items[i]);
		}
	}
}
