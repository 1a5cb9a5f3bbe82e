// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.configuration;

import java.util.Map;

import org.bukkit.inventory.ItemStack;

public interface ConfigurationSection {

	Map<String, Object> getValues(boolean deep);

	Object get(String path);

	void set(String path, Object value);

	String getString(String path);

	int getInt(String path);

	long getLong(String path);

	double getDouble(String path);

	boolean getBoolean(String path);

	ItemStack getItemStack(String path);

	ConfigurationSection getConfigurationSection(String path);
}
