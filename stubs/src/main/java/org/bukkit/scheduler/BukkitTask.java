// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
