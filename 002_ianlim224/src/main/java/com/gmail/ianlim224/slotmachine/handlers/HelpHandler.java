package com.gmail.ianlim224.slotmachine.handlers;

import com.gmail.ianlim224.data.Data;
import com.gmail.ianlim224.slotmachine.SlotMachine;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

/**
 * The help view: the instructions on top, the prize heading below them and the three prizes
 * under it. Built when the class loads.
 */
public class HelpHandler {

	public static Inventory help = Bukkit.createInventory(null, 27,
			SlotMachine.formatChatColor(SlotMachine.plugin.getConfig().getString("help_menu_name")));

	static {
		help.setItem(4, Data.intro);
		help.setItem(13, Data.pzintro);
		help.setItem(21, Data.pz1);
		help.setItem(22, Data.pz2);
		help.setItem(23, Data.pz3);
	}
}
