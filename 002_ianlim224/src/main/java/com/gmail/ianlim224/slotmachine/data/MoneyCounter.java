package com.gmail.ianlim224.slotmachine.data;

/**
 * The bet being chosen in the bet view.
 */
public class MoneyCounter {

	private static long money;

	public static void setMoney(long money) {
		MoneyCounter.money = money;
	}

	public static long getMoney() {
		return money;
	}

	public static void addMoney(long money) {
		MoneyCounter.money += money;
	}

	public static void removeMoney(long money) {
		MoneyCounter.money -= money;
	}
}
