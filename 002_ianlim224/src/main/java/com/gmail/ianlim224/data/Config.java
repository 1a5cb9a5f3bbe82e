/*
 * Reads the bet price, three payout multipliers and three prize item stacks from the plugin config
 * once, on first use of the class, and keeps them in static fields. SlotMachine's instance and its
 * config must already exist then, because every field reads them during class initialisation.
 */
package com.gmail.ianlim224.data;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.gmail.ianlim224.slotmachine.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class Config {
	private static FileConfiguration configf = SlotMachine.getInstance().getConfig();
	public static final Long amount = configf.getLong("bet_price");
	/**
	 * If the multiplier section is missing, getConfigurationSection returns null and class
	 * initialisation fails instead of falling back to a default.
	 */
	public static final int multi1 = configf.getConfigurationSection("multiplier").getInt("multiplier1");
	public static final int multi2 = configf.getConfigurationSection("multiplier").getInt("multiplier2");
	public static final int multi3 = configf.getConfigurationSection("multiplier").getInt("multiplier3");
	/**
	 * Material.valueOf needs the exact enum constant name; an unknown material name throws
	 * IllegalArgumentException and aborts loading the class.
	 */
	public static final ItemStack material1 = new ItemBuilder(new ItemStack(
			Material.valueOf(configf.getConfigurationSection("material").getString("material1")))).setName(" ")
			.toItemStack();
	public static final ItemStack material2 = new ItemBuilder(new ItemStack(
			Material.valueOf(configf.getConfigurationSection("material").getString("material2")))).setName(" ")
			.toItemStack();
	public static final ItemStack material3 = new ItemBuilder(new ItemStack(
			Material.valueOf(configf.getConfigurationSection("material").getString("material3")))).setName(" ")
			.toItemStack();
}
