// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs tasks tick by tick, 20 ticks a second; the server calls tick().
 */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/**
	 * Returns no task handle, unlike Bukkit, which returns a BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(plugin, task, currentTick + Math.max(1, delay), Math.max(1, period)));
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	/**
	 * One tick: runs each task that is due and not cancelled; an exception is printed.
	 */
	public void tick() {
		currentTick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.next <= currentTick && tasks.contains(t)) {
				t.next += t.period;
				try {
					t.task.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().printError(e);
				}
			}
		}
	}

	private static class Task {
		final JavaPlugin plugin;
		final Runnable task;
		final long period;
		long next;

		Task(JavaPlugin plugin, Runnable task, long next, long period) {
			this.plugin = plugin;
			this.task = task;
			this.next = next;
			this.period = period;
		}
	}
}
