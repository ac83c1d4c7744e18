// Stand-in for the Bukkit 1.12.2 API (org.bukkit.scheduler.BukkitTask) of vEssentials' stand-in server in stubs/.
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
