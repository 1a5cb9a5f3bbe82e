// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private String name;
	private List<String> lore;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		setItemMeta(stack.getItemMeta());
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Never null here, even for AIR, where Bukkit gives null.
		Meta meta = new Meta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		name = meta.getDisplayName();
		lore = meta.getLore();
		return true;
	}

	/**
	 * Writes name and lore as top-level keys; Bukkit serializes them under a meta key and leaves
	 * out amount 1 and damage 0.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("type", type.name());
		result.put("amount", amount);
		result.put("damage", (int) durability);
		result.put("name", name);
		result.put("lore", lore);
		return result;
	}

	public static ItemStack deserialize(Map<String, Object> args) {
		ItemStack item = new ItemStack(Material.valueOf((String) args.get("type")), (Integer) args.get("amount"),
				((Integer) args.get("damage")).shortValue());
		item.name = (String) args.get("name");
		item.lore = (List<String>) args.get("lore");
		return item;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && toString().equals(obj.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount + (name == null ? "" : " name=" + name)
				+ (lore == null ? "" : " lore=" + lore);
	}

	private static class Meta implements ItemMeta {

		private String name;
		private List<String> lore;

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}
	}
}
