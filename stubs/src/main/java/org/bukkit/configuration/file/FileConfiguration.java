// Stand-in (stubs/) for the Bukkit 1.12 API: values by dotted path, kept in a YAML file, where an
// ItemStack is a map with the key "==".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, get never falls back to addDefault values; those reach the file only when save
 * copies them in.
 */
public abstract class FileConfiguration implements ConfigurationSection {

	private final Map<String, Object> map = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public Map<String, Object> getValues(boolean deep) {
		// Returns the live map and ignores deep; Bukkit returns a new map, with nested paths when
		// deep is true.
		return map;
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			// A null value is kept as a key here, where Bukkit's set removes the key.
			map.put(path, value);
			return;
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		if (section == null) map.put(path.substring(0, dot), section = new FileConfiguration() {
		});
		section.set(path.substring(dot + 1), value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return (int) getLong(path);
	}

	public long getLong(String path) {
		return (long) getDouble(path);
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		defaults.forEach((path, value) -> {
			if (options.copyDefaults && get(path) == null) set(path, value);
		});
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(dumper).dump(plain(this), out);
		}
	}

	public void load(File file) throws IOException {
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			read(this, new Yaml().load(in));
		}
	}

	private static Object plain(Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (value instanceof ItemStack) {
			map.put("==", "org.bukkit.inventory.ItemStack");
			map.putAll(((ItemStack) value).serialize());
		} else if (value instanceof ConfigurationSection) {
			((ConfigurationSection) value).getValues(false).forEach((key, child) -> map.put(key, plain(child)));
		} else {
			return value;
		}
		return map;
	}

	private static void read(ConfigurationSection section, Map<String, Object> map) {
		if (map != null) map.forEach((key, value) -> {
			if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
				value = ItemStack.deserialize((Map<String, Object>) value);
			} else if (value instanceof Map) {
				ConfigurationSection child = new FileConfiguration() {
				};
				read(child, (Map<String, Object>) value);
				value = child;
			}
			section.set(key, value);
		});
	}
}
