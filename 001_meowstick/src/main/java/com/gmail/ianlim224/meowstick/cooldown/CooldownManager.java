/*
 * Tracks per-player cooldown expiry times in a static map shared by all instances. add stores the
 * current time plus the configured duration, and isRefresh reports whether that moment has passed
 * and drops expired entries. getCooldownTime formats the time remaining.
 */
package com.gmail.ianlim224.meowstick.cooldown;

import com.gmail.ianlim224.meowstick.ConfigGrabber;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class CooldownManager {

    private static Map<Player, Long> cooldowns = new HashMap<>();
    private final long time;

    public CooldownManager() {
        // ConfigGrabber.init must have run first, and 1000L keeps the seconds-to-milliseconds
        // product in long arithmetic.
        this.time = (ConfigGrabber.getInstance().getCooldownTime() * 1000L);
    }

    public void add(Player player) {
        cooldowns.put(player, System.currentTimeMillis() + time);
    }

    public void remove(Player player) {
        cooldowns.remove(player);
    }

    public boolean isRefresh(Player player) {
        if (!cooldowns.containsKey(player)) return true;
        if ((cooldowns.get(player) - System.currentTimeMillis()) > 0) return false;
        cooldowns.remove(player);
        return true;
    }

    private String getTime(long time) {
        // With 75,500 ms left this gives 0 hours, 1 minute and 15 seconds (truncated), so the
        // result is "1 minutes,15 seconds".
        int hours = (int) ((time - System.currentTimeMillis()) / (1000 * 60 * 60));
        int minutes = (int) (((time - System.currentTimeMillis()) % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((time - System.currentTimeMillis()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours < 1 && minutes < 1) return seconds + " seconds";
        if (hours < 1) return minutes + " minutes" + "," + seconds + " seconds";
        return hours + " hours" + "," + minutes + " minutes" + "," + seconds + " seconds";
    }

    public String getCooldownTime(Player player) {
        if (!cooldowns.containsKey(player)) return "0 seconds";
        return getTime(cooldowns.get(player));
    }

}
