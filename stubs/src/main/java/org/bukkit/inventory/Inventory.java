// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.inventory;

public interface Inventory {

	String getTitle();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);
}
