// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.Listener) of vEssentials' stand-in server in stubs/.
package org.bukkit.event;

public interface Listener {
}
