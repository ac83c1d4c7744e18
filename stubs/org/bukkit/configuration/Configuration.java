// Stand-in for the Bukkit 1.12.2 API (org.bukkit.configuration.Configuration): a root section that can have defaults, written for vEssentials' stand-in server in stubs/.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
	void setDefaults(Configuration defaults);
}
