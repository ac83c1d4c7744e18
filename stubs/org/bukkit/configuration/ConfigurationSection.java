// Stand-in for the Bukkit 1.12.2 API (org.bukkit.configuration.ConfigurationSection): a section of a configuration, written for vEssentials' stand-in server in stubs/.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	Map<String, Object> getValues(boolean deep);

	boolean contains(String path);

	Object get(String path);

	void set(String path, Object value);

	String getString(String path);

	int getInt(String path);

	boolean getBoolean(String path);

	double getDouble(String path);

	long getLong(String path);

	boolean isLong(String path);

	List<?> getList(String path);

	ConfigurationSection getConfigurationSection(String path);
}
