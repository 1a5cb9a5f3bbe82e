package com.gmail.ianlim224.slotmachine.items;

import com.gmail.ianlim224.slotmachine.SlotMachine;

/**
 * The confirm-bet button of the bet view, as config.yml describes it.
 */
public enum InventoryItems {
	CONFIRM_BET_MATERIAL("confirm_bet.material"),
	CONFIRM_BET_NAME("confirm_bet.name"),
	CONFIRM_BET_LORE("confirm_bet.lore");

	private String path;

	InventoryItems(String path) {
		this.path = path;
	}

	public String getConfigValue() {
		return SlotMachine.formatChatColor(SlotMachine.getInstance().getConfig().getString(path));
	}
}
