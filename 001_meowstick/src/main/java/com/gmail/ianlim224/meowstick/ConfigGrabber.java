/*
 * Loads the plugin's settings into one shared instance. Defaults for the gadget slot, the cooldown
 * in seconds and the stick item are written to the config file where missing, and the slot and
 * cooldown are then cached in fields.
 */
package com.gmail.ianlim224.meowstick;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigGrabber {

    private static ConfigGrabber instance;

    private int
            cooldownTime,
            slot
            ;

    private ConfigGrabber(MeowStick plugin){
        FileConfiguration config = plugin.getConfig();
        config.addDefault("gadget_slot", 0);
        config.addDefault("cooldown_time_in_seconds", 15);
        config.addDefault("stick_properties", MeowStick.getModel());
        // Copying defaults makes the save write only the keys absent from the file, so values
        // already set there are kept.
        config.options().copyDefaults(true);
        plugin.saveConfig();
        plugin.reloadConfig();
        this.setSlot(config.getInt("gadget_slot"));
        this.setCooldownTime(config.getInt("cooldown_time_in_seconds"));
    }

    public static ConfigGrabber init(MeowStick plugin) {
        instance = new ConfigGrabber(plugin);
        return instance;
    }

    public static ConfigGrabber getInstance() {
        return instance;
    }

    public int getCooldownTime() {
        return cooldownTime;
    }

    public void setCooldownTime(int cooldownTime) {
        this.cooldownTime = cooldownTime;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}
