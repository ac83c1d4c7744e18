// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.EventPriority) of vEssentials' stand-in server in stubs/.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Only NORMAL here; Bukkit also has LOWEST, LOW, HIGH, HIGHEST and MONITOR.
	 */
	NORMAL
}
