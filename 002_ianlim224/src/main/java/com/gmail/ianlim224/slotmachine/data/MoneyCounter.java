package com.gmail.ianlim224.slotmachine.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * The bet each player is choosing in the bet view; setMoney(long) sets where a bet starts.
 */
public class MoneyCounter {

	private static long start;
	private static Map<UUID, Long> money = new HashMap<>();

	public static void setMoney(long money) {
		start = money;
	}

	public static void setMoney(Player player, long money) {
		MoneyCounter.money.put(player.getUniqueId(), money);
	}

	public static long getMoney(Player player) {
		return money.getOrDefault(player.getUniqueId(), start);
	}

	public static void addMoney(Player player, long money) {
		setMoney(player, getMoney(player) + money);
	}

	public static void removeMoney(Player player, long money) {
		setMoney(player, getMoney(player) - money);
	}
}
