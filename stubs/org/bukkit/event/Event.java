// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.Event) of vEssentials' stand-in server in stubs/.
package org.bukkit.event;

/**
 * No getHandlers here; every Bukkit event must return a HandlerList from it.
 */
public abstract class Event {
}
