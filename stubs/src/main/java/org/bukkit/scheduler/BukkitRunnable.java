// Stand-in for Bukkit's BukkitRunnable: a task that the server runs on its ticks until cancelled.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long next, period;
	private boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		next = plugin.getServer().getWorld().getFullTime() + delay;
		plugin.getServer().schedule(this);
	}

	/** Runs the task when it is due at this tick; true once it is cancelled. */
	public boolean tick(long time) {
		if (!cancelled && time >= next) {
			run();
			next = time + period;
		}
		return cancelled;
	}
}
