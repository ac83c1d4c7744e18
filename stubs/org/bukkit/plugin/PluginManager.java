// Stand-in for the Bukkit 1.12.2 API (org.bukkit.plugin.PluginManager) of vEssentials' stand-in server in stubs/.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	Plugin getPlugin(String name);

	Plugin[] getPlugins();

	void callEvent(Event event) throws IllegalStateException;

	void registerEvents(Listener listener, Plugin plugin);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);
}
