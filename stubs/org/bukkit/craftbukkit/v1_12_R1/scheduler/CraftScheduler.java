// Stand-in for CraftBukkit 1.12.2's scheduler (org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler) of vEssentials' stand-in server in stubs/:
// async tasks and timers on threads, a tick being 50 ms; a task's exception is printed as a server logs it.
package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

	private final AtomicInteger ids = new AtomicInteger();
	private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(8, runnable -> {
		Thread thread = new Thread(runnable, "Craft Scheduler Thread");
		thread.setDaemon(true);
		return thread;
	});

	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		return runTaskTimerAsynchronously(plugin, task, 0, -1);
	}

	@Override
	public BukkitTask runTaskTimerAsynchronously(final Plugin plugin, final Runnable task, long delay, long period) {
		// Disabled plug-ins may schedule here; CraftBukkit throws for them.
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		final int id = ids.incrementAndGet();
		Runnable logged = () -> {
			try {
				task.run();
			} catch (Throwable ex) {
				System.err.println("[WARN] Plugin " + plugin.getDescription().getFullName() + " generated an exception while executing task " + id);
				ex.printStackTrace();
			}
		};
		// Any period of 0 or less runs once here; CraftBukkit turns a period of 0 into 1 tick,
		// repeating.
		final Future<?> future = period <= 0 ? executor.schedule(logged, delay * 50, TimeUnit.MILLISECONDS)
				: executor.scheduleAtFixedRate(logged, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return () -> future.cancel(false);
	}
}
