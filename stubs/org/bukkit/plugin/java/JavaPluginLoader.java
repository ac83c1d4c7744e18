// Stand-in for the Bukkit 1.12.2 API (org.bukkit.plugin.java.JavaPluginLoader) of vEssentials' stand-in server in stubs/:
// a plug-in from its plugin.yml on the class path, its main class, and its data folder plugins/NAME under the working directory.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

	private final Server server;

	public JavaPluginLoader(Server instance) {
		server = instance;
	}

	public JavaPlugin loadPlugin(URL pluginYml, ClassLoader classLoader) throws InvalidDescriptionException {
		PluginDescriptionFile description;
		try (InputStream stream = pluginYml.openStream()) {
			description = new PluginDescriptionFile(stream);
		} catch (IOException ex) {
			throw new InvalidDescriptionException(ex.toString());
		}
		try {
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
			plugin.init(server, description, new File("plugins", description.getName()), pluginYml);
			return plugin;
		} catch (ReflectiveOperationException | ClassCastException ex) {
			throw new InvalidDescriptionException("Cannot find main class `" + description.getMain() + "': " + ex);
		}
	}

	public void enablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			// No PluginEnableEvent is called here, unlike Bukkit, which calls one once the plug-in
			// is enabled.
			System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(true);
			} catch (Throwable ex) {
				System.err.println("Error occurred while enabling " + plugin.getDescription().getFullName());
				ex.printStackTrace();
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			// Nor is a PluginDisableEvent called here, as Bukkit does.
			System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable ex) {
				System.err.println("Error occurred while disabling " + plugin.getDescription().getFullName());
				ex.printStackTrace();
			}
		}
	}
}
