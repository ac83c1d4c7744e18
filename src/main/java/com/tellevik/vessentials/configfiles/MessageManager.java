/*
 * Loads messages.yml from the data folder and syncs it with the public String-typed fields of the
 * given class: keys missing from the file are written using the field's current value as a
 * default, and keys present overwrite the field after translating '&' color codes. This runs at
 * construction and again on each reloadMessages call.
 */
package com.tellevik.vessentials.configfiles;

import com.tellevik.vessentials.vEssentials;

import java.io.File;
import java.lang.reflect.Field;

import org.bukkit.ChatColor;

/**
 * Manages messages using FileManager
 *
 */
public class MessageManager {
	
	private final vEssentials plugin;
	private FileManager config;
	private File dataFolder;
	private Class<?> clazz;

	
	public MessageManager(vEssentials plugin, File dataFolder, Class<?> clazz) {
		this.plugin = plugin;
		this.dataFolder = dataFolder;
		this.clazz = clazz;
		initMessages();
	}
	
	private void initMessages() {
		File file = new File(getDataFolder(), "messages.yml");
		config = new FileManager(plugin, file);
		
		for(Field field : clazz.getFields()) {
			if(field.getType().isAssignableFrom(String.class)) {
				try {
					String text;
					// A null lookup means the key is absent, so the built-in text is saved and the
					// field stays unchanged; passing clazz as the instance only works for static
					// fields.
					if((text = getString(field.getName())) == null) {
						setString(field.getName(), (String)field.get(clazz));
					}else {
						field.set(clazz, ChatColor.translateAlternateColorCodes('&', text));
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void reloadMessages() {
		initMessages();
	}
	
	private String getString(String key) {
		return config.getString(key);
	}
	
	private void setString(String key, String value) {
		config.setString(key, value);
	}

	public FileManager getConfig() {
		return config;
	}

	public File getDataFolder() {
		return dataFolder;
	}
}
