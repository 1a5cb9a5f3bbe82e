package com.gmail.ianlim224.slotmachine.data;

import com.gmail.ianlim224.slotmachine.SlotMachine;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Read once, when the class first loads. Only PREFIX is colour-formatted here; the callers format
 * the rest.
 */
public class Messages {

	private static ConfigurationSection messages = SlotMachine.getInstance().getConfig().getConfigurationSection("messages");
	public static final String PREFIX = SlotMachine.formatChatColor(messages.getString("prefix"));
	public static final String not_enough_money = messages.getString("not_enough_money");
	public static final String msg_money_taken = messages.getString("money_taken");
	public static final String win = messages.getString("win");
	public static final String lose = messages.getString("lose");
}
