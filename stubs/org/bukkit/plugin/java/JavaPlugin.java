// Stand-in for the Bukkit 1.12.2 API (org.bukkit.plugin.java.JavaPlugin) of vEssentials' stand-in server in stubs/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private boolean isEnabled = false;
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private URL pluginYml;
	private FileConfiguration newConfig;
	private Logger logger;

	final void init(Server server, PluginDescriptionFile description, File dataFolder, URL pluginYml) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.pluginYml = pluginYml;
		this.logger = Logger.getLogger(description.getName());
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final Server getServer() {
		return server;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public final String getName() {
		return description.getName();
	}

	@Override
	public final boolean isEnabled() {
		return isEnabled;
	}

	protected final void setEnabled(boolean enabled) {
		if (isEnabled != enabled) {
			isEnabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	// a file beside the plug-in's plugin.yml, as in its jar
	public InputStream getResource(String filename) {
		try {
			return new URL(pluginYml, filename).openStream();
		} catch (IOException ex) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream defConfigStream = getResource("config.yml");
		if (defConfigStream != null) {
			newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			System.err.println("Could not save config to " + new File(dataFolder, "config.yml") + ": " + ex);
		}
	}

	public PluginCommand getCommand(String name) {
		// Only the prefixed name is looked up here; Bukkit tries the bare name first.
		PluginCommand command = server.getPluginCommand(description.getName().toLowerCase() + ":" + name.toLowerCase());
		return command != null && command.getPlugin() == this ? command : null;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
