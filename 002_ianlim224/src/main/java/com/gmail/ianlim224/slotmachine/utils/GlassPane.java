package com.gmail.ianlim224.slotmachine.utils;

import com.gmail.ianlim224.data.Data;

import org.bukkit.inventory.ItemStack;

/**
 * The ten panes of Data.Panes, in the same order.
 */
public enum GlassPane {
	RED, BLUE, PURPLE, CYAN, PINK, LIME, YELLOW, LIGHT_BLUE, MAGNETA, ORANGE;

	public ItemStack toItemStack() {
		return Data.Panes[ordinal()];
	}
}
