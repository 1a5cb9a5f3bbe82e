package com.gmail.ianlim224.slotmachine.objects;

import org.bukkit.Bukkit;

public class Reflection {

	/**
	 * The version segment of the CraftServer package, e.g. v1_12_R1.
	 */
	private static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

	/**
	 * {nms} stands for net.minecraft.server and {obc} for org.bukkit.craftbukkit, both with the
	 * server's version.
	 */
	public static Class<?> getClass(String name) {
		try {
			return Class.forName(name.replace("{nms}", "net.minecraft.server." + VERSION).replace("{obc}", "org.bukkit.craftbukkit." + VERSION));
		}catch(ClassNotFoundException e) {
			throw new IllegalArgumentException("Cannot find " + name, e);
		}
	}
}
