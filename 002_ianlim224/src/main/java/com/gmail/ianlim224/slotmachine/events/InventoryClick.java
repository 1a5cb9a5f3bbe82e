/*
 * Handles clicks in the plugin's menus. The help menu and the reel view are locked, and the bet
 * view works as a button panel. The add and remove buttons step the player's stake through
 * MoneyCounter by the configured bet price and redraw the confirm item in slot 13. Pressing the
 * paper item charges the stake, opens the reel view and starts a repeating task that spins the
 * three reels through BetHandler in timed stages. That task then pays out or records a loss, and
 * BetHandler's close manager keeps the reel view open until it has done so.
 */
package com.gmail.ianlim224.slotmachine.events;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.gmail.ianlim224.slotmachine.data.ItemGrabber;
import com.gmail.ianlim224.slotmachine.data.Messages;
import com.gmail.ianlim224.slotmachine.data.MoneyCounter;
import com.gmail.ianlim224.slotmachine.handlers.BetHandler;
import com.gmail.ianlim224.slotmachine.handlers.HelpHandler;
import com.gmail.ianlim224.slotmachine.items.InventoryItems;
import com.gmail.ianlim224.slotmachine.mysql.MySQLManager;
import com.gmail.ianlim224.slotmachine.s.Sounds;
import com.gmail.ianlim224.slotmachine.utils.ItemBuilder;

import java.text.DecimalFormat;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryClick implements Listener {
	
	private FileConfiguration config;
	/**
	 * The field is static, so each construction overwrites the bet price that every instance
	 * reads.
	 */
	private static long buyPrice;
	private ItemGrabber grabber;
	private ConfigurationSection multiSection;
	private BetHandler handler;
	private DecimalFormat format;
	private MySQLManager sql;
	
	public InventoryClick(SlotMachine plugin) {
		config = plugin.getConfig();
		buyPrice = config.getLong("bet_price");
		grabber = ItemGrabber.getInstance(plugin);
		multiSection = config.getConfigurationSection("multiplier");
		handler = new BetHandler(plugin);
		MoneyCounter.setMoney(buyPrice);
		// Balances are shown with grouped thousands and two decimals; for example 1234567.5 prints
		// as 1,234,567.50.
		format = new DecimalFormat("#,###,##0.00");
		sql = MySQLManager.getInstance(plugin);
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInventoryClick(InventoryClickEvent event) {
		Inventory inv = event.getView().getTopInventory();
		Player player = (Player) event.getWhoClicked();
		ItemStack i = event.getCurrentItem();
		// The balance is read once, before any charge, so the confirm check below compares against
		// the balance at click time.
		double bal = SlotMachine.getBalance(player);
		if(inv.equals(HelpHandler.help)) {
			event.setCancelled(true);
			return;
		}if(inv.equals(BetHandler.getInv(player))) {
			event.setCancelled(true);
			// Clicks on an empty slot, outside the window or in the player's own inventory press
			// no button.
			if(i == null || !inv.equals(event.getClickedInventory())) return;
			if(i.equals(grabber.getAddMoney())) {
				long max = config.getLong("max_bet_amount");
				// A raise that would pass max_bet_amount is ignored. With price 100 and max 500, a
				// stake of 400 goes to 500, and a stake of 500 stays there.
				if(MoneyCounter.getMoney(player)+buyPrice > max) return;	
				MoneyCounter.addMoney(player, buyPrice);
				// The confirm item is rebuilt from config each time, so its name shows the new
				// stake in place of %money%.
				final ItemStack paper = new ItemBuilder(Material.valueOf(InventoryItems.CONFIRM_BET_MATERIAL.getConfigValue()))
		    			.setName(InventoryItems.CONFIRM_BET_NAME.getConfigValue().replaceAll("%money%", Long.toString(MoneyCounter.getMoney(player))))
		    			.setLore(InventoryItems.CONFIRM_BET_LORE.getConfigValue()).toItemStack();
				inv.setItem(13, paper);
				return;
			}if(i.equals(grabber.getRemoveMoney())) {
				MoneyCounter.removeMoney(player, buyPrice);
				// The stake never stays at or below zero. Lowering 100 by a price of 100 gives 0,
				// which is reset to one step of 100.
				if(MoneyCounter.getMoney(player) <= 0) {
					MoneyCounter.setMoney(player, buyPrice);
				}
				final ItemStack paper = new ItemBuilder(Material.valueOf(InventoryItems.CONFIRM_BET_MATERIAL.getConfigValue()))
		    			.setName(InventoryItems.CONFIRM_BET_NAME.getConfigValue().replaceAll("%money%", Long.toString(MoneyCounter.getMoney(player))))
		    			.setLore(InventoryItems.CONFIRM_BET_LORE.getConfigValue()).toItemStack();
				inv.setItem(13, paper);
				return;
			}if(i.equals(grabber.getCancelButton())) {
				player.closeInventory();
				return;
			}if(i.getType().equals(Material.PAPER)) {
				if(bal < MoneyCounter.getMoney(player)) {
					player.closeInventory();
					Sounds.playSoundCancel(player);
					player.sendMessage(SlotMachine.formatChatColor(Messages.PREFIX+Messages.not_enough_money));
				}else {
					player.closeInventory();
					// The player joins the close manager before the reel view opens, so
					// InventoryClose undoes any close of that view until the task removes them.
					handler.addToManager(player);
					player.openInventory(BetHandler.getRoulette(player));
					SlotMachine.takeMoney(MoneyCounter.getMoney(player), player);
					player.sendMessage(Messages.PREFIX+SlotMachine.formatChatColor(Messages.msg_money_taken.replaceAll("%money%", Long.toString(MoneyCounter.getMoney(player))).replaceAll("%balance%", format.format(SlotMachine.getBalance(player)))));
					// The stake is captured now, so the payout uses the amount that was charged.
					final long stake = MoneyCounter.getMoney(player);
					final long startTime = System.currentTimeMillis();
					// Fills reels 12 to 14 with random materials before the first tick, so every
					// reel slot holds an item when the result is read.
					handler.startInit(player);
					// Runs at once and then every 5 ticks, choosing a stage by elapsed time. Up to
					// 3 s reel 12 spins, and up to 6 s reel 13 spins. Up to 6.5 s reel 12 is
					// copied onto 13, and up to 9.5 s reel 14 spins. Nothing then happens until 11
					// s have passed and the result is settled.
					new BukkitRunnable() {
						public void run() {
							// spin the reels one after another, then settle the result
							if(startTime + 3000 >= System.currentTimeMillis())
								handler.initializeRoulette(player, 12);
							else if(startTime + 6000 >= System.currentTimeMillis())
								handler.initializeRoulette(player, 13);
							else if(startTime + 6500 >= System.currentTimeMillis())
								prep(player);
							else if(startTime + 9500 >= System.currentTimeMillis())
								handler.initializeRoulette(player, 14);
							else if(startTime + 11000 < System.currentTimeMillis()) {
								Inventory roulette = BetHandler.getRoulette(player);
								ItemStack[] items = { roulette.getItem(12), roulette.getItem(13), roulette.getItem(14) };
								// A win needs all three reels to share one material type. The
								// multiplier is picked by comparing the first reel with the three
								// configured materials; a stake of 200 with multiplier1 of 3 pays
								// 600.
								if(items[1].getType().equals(items[2].getType()) && items[0].getType().equals(items[2].getType())) {
									if(items[0].equals(grabber.getMaterialOne())) {
										long multiplier = multiSection.getInt("multiplier1");
										player.sendMessage(SlotMachine.formatChatColor(Messages.PREFIX+Messages.win.replaceAll("%money%", Long.toString(multiplier*stake))));
										// The player leaves the close manager before the view
										// closes, so InventoryClose does not reopen it, and cancel
										// stops further ticks.
										handler.removeFromManager(player);
										cancel();
										Sounds.playSoundWin(player);
										SlotMachine.payMoney(stake*multiplier, player);
										player.closeInventory();
										sql.addWins(player);
									}else if(items[0].equals(grabber.getMaterialTwo())) {
										long multiplier = multiSection.getInt("multiplier2");
										player.sendMessage(SlotMachine.formatChatColor(Messages.PREFIX+Messages.win.replaceAll("%money%", Long.toString(multiplier*stake))));
										handler.removeFromManager(player);
										cancel();
										Sounds.playSoundWin(player);
										player.closeInventory();
										SlotMachine.payMoney(stake*multiplier, player);
										sql.addWins(player);
									}else if(items[0].equals(grabber.getMaterialThree())) {
										long multiplier = multiSection.getInt("multiplier3");
										player.sendMessage(SlotMachine.formatChatColor(Messages.PREFIX+Messages.win.replaceAll("%money%", Long.toString(multiplier*stake))));
										handler.removeFromManager(player);
										cancel();
										Sounds.playSoundWin(player);
										player.closeInventory();
										SlotMachine.payMoney(stake*multiplier, player);
										sql.addWins(player);
									}
								}else{
									// Any mismatch is a loss. The stake was already taken, so
									// nothing is paid back.
									player.sendMessage(Messages.PREFIX+SlotMachine.formatChatColor(Messages.lose));
									cancel();
									handler.removeFromManager(player);
									Sounds.playSoundCancel(player);
									player.closeInventory();
									sql.addLoses(player);
								}
							}
						}
					}.runTaskTimer(SlotMachine.plugin, 0l, 5l);
				}
			}
		}if(inv.equals(BetHandler.getRoulette(player))) {
			// Clicks in the reel view are blocked during a spin and after it.
			event.setCancelled(true);
		}
	}
	// copies the first reel onto the second one
	private void prep(Player player) {
		final Inventory roulette = BetHandler.getRoulette(player);
		// The copy constructor gives reel 13 its own ItemStack instead of the object held in slot
		// 12.
		final ItemStack i = new ItemStack(roulette.getItem(12));
		roulette.setItem(13, i);
		// The pop sound plays only when UI_CLICK is also on.
		if(SlotMachine.plugin.getConfig().getBoolean("UI_CLICK")) {
			Sounds.PlaySoundClick(player);
			if(SlotMachine.plugin.getConfig().getBoolean("POP_SOUND")) {
				Sounds.playSoundPop(player);
				return;
			}
		}
	}
}
