/*
 * A lazily created singleton whose getters return the shared static items of Data and Config
 * themselves, not copies, so views and click checks can compare against the very same objects.
 * Changing a returned item changes it for every caller.
 */
package com.gmail.ianlim224.slotmachine.data;

import com.gmail.ianlim224.data.Config;
import com.gmail.ianlim224.data.Data;
import com.gmail.ianlim224.slotmachine.SlotMachine;

import org.bukkit.inventory.ItemStack;

/**
 * Hands out the items of Data and Config, so the views and the click checks use the same objects.
 */
public class ItemGrabber {

	private static ItemGrabber instance;

	public static ItemGrabber getInstance(SlotMachine plugin) {
		if(instance == null) instance = new ItemGrabber();
		return instance;
	}

	public ItemStack getRemoveMoney() {
		return Data.rglasspane;
	}

	public ItemStack getAddMoney() {
		return Data.gglasspane;
	}

	public ItemStack getPaperButton() {
		return Data.paper;
	}

	public ItemStack getCancelButton() {
		return Data.cancel;
	}

	/**
	 * Returns the Data.PRIZE array itself, so writing into it changes the prize list everywhere.
	 */
	public ItemStack[] getMaterials() {
		return Data.PRIZE;
	}

	public ItemStack getLeftArrow() {
		return Data.ARROW_LEFT;
	}

	public ItemStack getRightArrow() {
		return Data.ARROW_RIGHT;
	}

	public ItemStack getMaterialOne() {
		return Config.material1;
	}

	public ItemStack getMaterialTwo() {
		return Config.material2;
	}

	public ItemStack getMaterialThree() {
		return Config.material3;
	}
}
