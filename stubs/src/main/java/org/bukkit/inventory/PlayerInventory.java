// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInMainHand();
}
