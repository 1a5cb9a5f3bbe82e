// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * This stub overwrites any earlier server, whereas Bukkit refuses to replace one already set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	/**
	 * The owner is ignored and the size is unchecked here, while Bukkit keeps the holder and
	 * rejects sizes that are not a multiple of 9.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(size, title);
	}
}
