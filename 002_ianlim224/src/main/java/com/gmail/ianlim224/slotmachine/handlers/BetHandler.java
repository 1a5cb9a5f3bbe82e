/*
 * Builds and fills each player's bet and reel views, and tracks which players are mid-spin. The
 * views live in static maps keyed by player UUID, so every BetHandler instance shares them, along
 * with the close-manager list. The reel state in num belongs to each instance. initializeInv lays
 * out the bet buttons and startInit seeds the three reel slots. Each initializeRoulette call
 * repaints the border with random glass panes and changes one reel.
 */
package com.gmail.ianlim224.slotmachine.handlers;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.gmail.ianlim224.slotmachine.data.ItemGrabber;
import com.gmail.ianlim224.slotmachine.s.Sounds;
import com.gmail.ianlim224.slotmachine.utils.GlassPane;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BetHandler {

	private ItemGrabber grabber;
	private Random random;
	/**
	 * Holds the index of the material last placed by initializeRoulette, so the next call can
	 * avoid repeating it.
	 */
	int num;
	private ArrayList<ItemStack> panes;
	/**
	 * Holds the players whose reel view must stay open. It is a List, so a player added twice
	 * needs two removals.
	 */
	private  static List<Player> closeManager = new ArrayList<>();

	public BetHandler(SlotMachine plugin) {
		grabber = ItemGrabber.getInstance(plugin);
		random = new Random();
		num = random.nextInt(grabber.getMaterials().length);
		panes = new ArrayList<ItemStack>();
		for(GlassPane g : GlassPane.values()) {
			panes.add(g.toItemStack());
		}
	}

	/**
	 * Each player has a bet view and a reel view of their own, built on first use from the config
	 * read through SlotMachine.plugin.
	 */
	private static Map<UUID, Inventory> invs = new HashMap<>(), roulettes = new HashMap<>();
	public static Inventory getInv(Player player) {
		return invs.computeIfAbsent(player.getUniqueId(), id -> Bukkit.createInventory(null, 27,
			SlotMachine.formatChatColor(SlotMachine.plugin.getConfig().getString("select_menu_name"))));
	}
	public static Inventory getRoulette(Player player) {
		return roulettes.computeIfAbsent(player.getUniqueId(), id -> Bukkit.createInventory(null, 27,
			SlotMachine.formatChatColor(SlotMachine.plugin.getConfig().getString("slotmachine_menu_name"))));
	}
	
	
	public void initializeInv(Player player) {
		Inventory inv = getInv(player);
		inv.setItem(11, grabber.getRemoveMoney());
		inv.setItem(15, grabber.getAddMoney());
		inv.setItem(13, grabber.getPaperButton());
		inv.setItem(22, grabber.getCancelButton());
	}

	public void startInit(Player player) {
		Inventory roulette = getRoulette(player);
		for(int i = 12;i<15;i++) {
			int rand = SlotMachine.getrandom(0, grabber.getMaterials().length-1);
			roulette.setItem(i, grabber.getMaterials()[rand]);
		}
	}
	public void initializeRoulette(Player player, int position) {
		Inventory roulette = getRoulette(player);
		// Every slot except the three reels gets a random pane, and slots 11 and 15 are then
		// overwritten with arrows.
		for(int i = 0;i!=27;i++) {
			if(i!=12 && i!=13 && i!=14) {
				int rand = SlotMachine.getrandom(0, GlassPane.values().length-1);
				roulette.setItem(i, panes.get(rand));
			}
		}
		roulette.setItem(11, grabber.getLeftArrow());
		roulette.setItem(15, grabber.getRightArrow());
		// avoid showing the same material twice in a row
		int pre = num;
		num = random.nextInt(grabber.getMaterials().length);
		if(pre != num)
			roulette.setItem(position, grabber.getMaterials()[num]);
		else {
			// On a repeat the next index is used. At the end of the array, ++num has already moved
			// past the end, so num-=2 lands one below the repeat; with 5 materials, a repeated 4
			// becomes 3.
			try {
				roulette.setItem(position, grabber.getMaterials()[++num]);
			}catch(ArrayIndexOutOfBoundsException e) {
				roulette.setItem(position, grabber.getMaterials()[(num-=2)]);
			}
		}
		if(SlotMachine.plugin.getConfig().getBoolean("UI_CLICK")) {
			Sounds.PlaySoundClick(player);
			if(SlotMachine.plugin.getConfig().getBoolean("POP_SOUND")) {
				Sounds.playSoundPop(player);
			}
		}
	}
	public boolean isInManager(Player p) {
		return closeManager.contains(p);
	}
	public void addToManager(Player p) {
		closeManager.add(p);
	}
	public void removeFromManager(Player p) {
		closeManager.remove(p);
	}
}
