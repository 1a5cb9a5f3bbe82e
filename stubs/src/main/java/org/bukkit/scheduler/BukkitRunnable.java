// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long currentTick;
	private long next, period;
	private boolean cancelled;

	public BukkitTask runTask(Plugin plugin) {
		return runTaskLater(plugin, 0);
	}

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return runTaskTimer(plugin, delay, 0);
	}

	/**
	 * This stub ignores the plugin and lets a runnable be scheduled twice, unlike Bukkit, which
	 * throws IllegalStateException on rescheduling.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		next = currentTick + delay;
		this.period = period;
		tasks.add(this);
		return this;
	}

	public void cancel() {
		cancelled = true;
	}

	/** Called by the stand-in server 20 times a second: runs the tasks that are due. */
	public static void tick() {
		currentTick++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.next > currentTick) continue;
			try {
				if (!task.cancelled) task.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
			task.next += task.period;
			if (task.period <= 0 || task.cancelled) tasks.remove(task);
		}
	}
}
