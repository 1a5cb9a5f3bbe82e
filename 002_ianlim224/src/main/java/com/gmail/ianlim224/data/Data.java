/*
 * Builds, once at class load, the fixed ItemStacks the slot machine GUI shows: coloured filler
 * panes, add and minus bet buttons, a start-bet paper, a cancel barrier, arrows, instruction and
 * prize labels, and prize icons. Label text passes through SlotMachine.formatChatColor, and bet
 * and prize text comes from Config, so the first use of Data also initialises Config and reads the
 * plugin config. Static initialisers run from top to bottom, so fields must keep their order.
 */
package com.gmail.ianlim224.data;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.gmail.ianlim224.slotmachine.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Data {

	static Config config;
	/**
	 * Filler pane with a single-space name; the short argument is the legacy data value that picks
	 * the pane variant.
	 */
	public static final ItemStack BLUE_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11))
			.setName(" ").toItemStack();
	/**
	 * Must stay declared above pzintro, which reads it by simple name; moving it below would be an
	 * illegal forward reference.
	 */
	public static String[] lores = { SlotMachine.formatChatColor("&7Prizes are shown below"),
			SlotMachine.formatChatColor("&7You win only if you get 3 in a row") };
	/**
	 * The lore text is built once from Config.amount and stays fixed for the life of the class; if
	 * bet_price is absent, getLong yields 0 and the lore reads 0.
	 */
	public static final ItemStack gglasspane = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 13))
			.setName(SlotMachine.formatChatColor("&a&lAdd"))
			.setLore(SlotMachine.formatChatColor("&7Increase bet amount by " + Config.amount)).toItemStack();

	public static final ItemStack rglasspane = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14))
			.setName(SlotMachine.formatChatColor("&c&lMinus"))
			.setLore(SlotMachine.formatChatColor("&7Decrease bet amount by " + Config.amount)).toItemStack();
	/**
	 * Unlike most fields here this is not final, so it can be reassigned. Its name shows the base
	 * bet: for example, a bet_price of 100 gives $100.
	 */
	public static ItemStack paper = new ItemBuilder(new ItemStack(Material.PAPER))
			.setName(SlotMachine.formatChatColor("&e&l$" + Config.amount))
			.setLore(SlotMachine.formatChatColor("&7Click me to start bet")).toItemStack();

	public static final ItemStack cancel = new ItemBuilder(new ItemStack(Material.BARRIER))
			.setName(SlotMachine.formatChatColor("&c&lCancel")).setLore(SlotMachine.formatChatColor("&7Cancel the bet"))
			.toItemStack();
	public static final ItemStack ARROW_LEFT = new ItemBuilder(new ItemStack(Material.ARROW))
			.setName(SlotMachine.formatChatColor("&1&l--->")).toItemStack();

	public static final ItemStack ARROW_RIGHT = new ItemBuilder(new ItemStack(Material.ARROW))
			.setName(SlotMachine.formatChatColor("&1&l<---")).toItemStack();

	/**
	 * Holds the same three stack objects Config built, in material1 to material3 order, matching
	 * the materials behind pz1 to pz3.
	 */
	public static final ItemStack[] PRIZE = new ItemStack[] { Config.material1, Config.material2, Config.material3 };

	public static final ItemStack pzintro = new ItemBuilder(new ItemStack(Material.SIGN))
			.setName(SlotMachine.formatChatColor("&4&lPrizes")).setLore(lores).toItemStack();

	/**
	 * Like lores, this must come before intro, which uses it by simple name.
	 */
	public static String[] lores2 = { SlotMachine.formatChatColor("&7This page shows instructions for the slotmachine game"),
			SlotMachine.formatChatColor("&7Do &e/sm start&7 to start the game") };
	public static final ItemStack intro = new ItemBuilder(new ItemStack(Material.BOOK_AND_QUILL))
			.setName(SlotMachine.formatChatColor("&e&lInstructions")).setLore(lores2).toItemStack();

	/**
	 * Reads material1 again straight from the config instead of reusing Config.material1, giving a
	 * separate stack with a prize label. For example, a multiplier1 of 5 gives the name Prize : x5
	 * and the lore You win 5 times the bet.
	 */
	public static final ItemStack pz1 = new ItemBuilder(new ItemStack(Material.valueOf(
			SlotMachine.getInstance().getConfig().getConfigurationSection("material").getString("material1"))))
					.setName(SlotMachine.formatChatColor("&d&lPrize : x" + Config.multi1))
					.setLore(SlotMachine.formatChatColor("&7You win " + Config.multi1 + " times the bet")).toItemStack();
	public static final ItemStack pz2 = new ItemBuilder(new ItemStack(Material.valueOf(
			SlotMachine.getInstance().getConfig().getConfigurationSection("material").getString("material2"))))
					.setName(SlotMachine.formatChatColor("&d&lPrize : x" + Config.multi2))
					.setLore(SlotMachine.formatChatColor("&7You win " + Config.multi2 + " times the bet")).toItemStack();
	public static final ItemStack pz3 = new ItemBuilder(new ItemStack(Material.valueOf(
			SlotMachine.getInstance().getConfig().getConfigurationSection("material").getString("material3"))))
					.setName(SlotMachine.formatChatColor("&d&lPrize : x" + Config.multi3))
					.setLore(SlotMachine.formatChatColor("&7You win " + Config.multi3 + " times the bet")).toItemStack();

	/**
	 * Uses the same data value as rglasspane but serves as unnamed filler, so the two stacks
	 * differ only in name and lore.
	 */
	public static final ItemStack RED_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14))
			.setName(" ").toItemStack();
	public static final ItemStack PURPLE_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 10))
			.setName(" ").toItemStack();
	public static final ItemStack CYAN_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 9))
			.setName(" ").toItemStack();
	public static final ItemStack PINK_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 6))
			.setName(" ").toItemStack();
	public static final ItemStack LIME_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5))
			.setName(" ").toItemStack();
	public static final ItemStack YELLOW_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4))
			.setName(" ").toItemStack();
	public static final ItemStack LIGHT_BLUE_PANE = new ItemBuilder(
			new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3)).setName(" ").toItemStack();
	public static final ItemStack MAGNETA_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 2))
			.setName(" ").toItemStack();
	public static final ItemStack ORANGE_PANE = new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1))
			.setName(" ").toItemStack();
	/**
	 * Ten panes in a fixed order. The array is declared last because its initializer names every
	 * pane field, and a forward reference by simple name would not compile.
	 */
	public static final ItemStack[] Panes = new ItemStack[] { RED_PANE, BLUE_PANE, PURPLE_PANE, CYAN_PANE, PINK_PANE,
			LIME_PANE, YELLOW_PANE, LIGHT_BLUE_PANE, MAGNETA_PANE, ORANGE_PANE };
}
