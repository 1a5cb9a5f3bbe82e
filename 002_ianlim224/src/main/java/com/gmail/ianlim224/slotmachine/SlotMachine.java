/*
 * Plugin entry point. onEnable publishes the instance in a static field, saves the default config,
 * looks up the Economy service and registers the listeners, and the static helpers below let other
 * classes reach the config, colour codes, randomness and money through that shared state.
 * onCommand opens either the bet view or the help view for a player.
 */
package com.gmail.ianlim224.slotmachine;

import com.gmail.ianlim224.slotmachine.data.MoneyCounter;
import com.gmail.ianlim224.slotmachine.events.InventoryClick;
import com.gmail.ianlim224.slotmachine.events.InventoryClose;
import com.gmail.ianlim224.slotmachine.handlers.BetHandler;
import com.gmail.ianlim224.slotmachine.handlers.HelpHandler;
import com.gmail.ianlim224.slotmachine.objects.VillagerNPC;
import com.gmail.ianlim224.slotmachine.utils.ProtocolManager;

import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SlotMachine extends JavaPlugin {

	public static SlotMachine plugin;
	private static Economy economy;
	private static Random random = new Random();

	@Override
	public void onEnable() {
		// Assigned before anything else, because Messages, HelpHandler and InventoryItems read the
		// config through this static field.
		plugin = this;
		saveDefaultConfig();
		// The money helpers below call this Economy directly, so a provider must be registered
		// before this plugin enables.
		economy = getServer().getServicesManager().load(Economy.class);
		getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
		getServer().getPluginManager().registerEvents(new InventoryClose(this), this);
		getServer().getPluginManager().registerEvents(new ProtocolManager(), this);
		// null keeps the npc_location of the config
		if(getConfig().getBoolean("npc_enabled"))
			getServer().getPluginManager().registerEvents(new VillagerNPC(null), this);
	}

	/**
	 * "start" opens the bet view with the bet back at one step; anything else opens the help view.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return true;
		Player player = (Player) sender;
		if(args.length > 0 && args[0].equalsIgnoreCase("start")) {
			// Resets this player's bet to bet_price each time, so start never resumes an earlier
			// bet.
			MoneyCounter.setMoney(player, getConfig().getLong("bet_price"));
			new BetHandler(this).initializeInv(player);
			player.openInventory(BetHandler.getInv(player));
		}else {
			player.openInventory(HelpHandler.help);
		}
		return true;
	}

	public static SlotMachine getInstance() {
		return plugin;
	}

	public static String formatChatColor(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	/**
	 * Both ends are included.
	 */
	public static int getrandom(int min, int max) {
		// For getrandom(1, 3), nextInt(3) gives 0 to 2 and adding 1 gives 1 to 3. A max below min
		// makes the bound non-positive, and nextInt throws.
		return random.nextInt(max - min + 1) + min;
	}

	public static double getBalance(Player player) {
		return economy.getBalance(player);
	}

	public static void takeMoney(long money, Player player) {
		economy.withdrawPlayer(player, money);
	}

	public static void payMoney(long money, Player player) {
		economy.depositPlayer(player, money);
	}
}
