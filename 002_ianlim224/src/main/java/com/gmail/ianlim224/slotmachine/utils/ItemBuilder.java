/*
 * Holds one ItemStack: the Material constructor makes a new stack, while the ItemStack constructor
 * keeps the given one, so setName and setLore change the caller's own item. Each rewrites the meta
 * and returns the builder for chaining.
 */
package com.gmail.ianlim224.slotmachine.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item step by step; each step changes the same item.
 */
public class ItemBuilder {

	private final ItemStack item;

	public ItemBuilder(Material material) {
		this(new ItemStack(material));
	}

	public ItemBuilder(ItemStack item) {
		this.item = item;
	}

	public ItemBuilder setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setLore(String... lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack toItemStack() {
		return item;
	}
}
