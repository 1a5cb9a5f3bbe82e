/*
 * Keeps a player's reel view open while their spin runs. When that view closes and the player is
 * in BetHandler's close manager, it is reopened one tick later. The manager list is static, so
 * this listener's own BetHandler sees the entries that InventoryClick adds and removes.
 */
package com.gmail.ianlim224.slotmachine.events;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.gmail.ianlim224.slotmachine.handlers.BetHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryClose implements Listener {

	private SlotMachine plugin;
	private BetHandler bet;
	
	public InventoryClose(SlotMachine plugin) {
		this.plugin = plugin;
		bet = new BetHandler(plugin);
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInventoryClose(InventoryCloseEvent event) {
		final Player p = (Player) event.getPlayer();
		final Inventory inv = event.getView().getTopInventory();
		// Only the player's reel view is guarded; closing any other view passes through.
		if(inv.equals(BetHandler.getRoulette(p))) {
			if(bet.isInManager(p)) {
				// Reopening waits one tick so that it runs after the close has been processed.
				new BukkitRunnable() {
					public void run() {
						p.openInventory(inv);
					}
				}.runTaskLater(plugin, 1l);
			}
		}
	}
}
