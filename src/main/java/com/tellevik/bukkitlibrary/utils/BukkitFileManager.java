/*
 * Wraps one YAML file as a key-value store. The constructor loads it, adds a header naming the
 * plugin and saves at once. Each setter changes the in-memory configuration and then rewrites the
 * whole file. Getters read only memory and never reload, so later edits to the file on disk are
 * not seen.
 */
package com.tellevik.bukkitlibrary.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BukkitFileManager {
	private final Plugin plugin;
	private File file;
	private FileConfiguration cfg;
	public BukkitFileManager(Plugin plugin, File file) {
		this.plugin = plugin;
		this.file = file;
		this.cfg = YamlConfiguration.loadConfiguration(file);
		cfg.options().copyDefaults(true);
		cfg.options().header(this.plugin.getDescription().getName() + " Configuration");
		// Writes the file straight away, creating it when it did not exist.
		saveConfig();
		this.plugin.getLogger().info("[" + this.file.getName() + "] loaded.");
	}
	
	/**
	 * An IOException is printed and swallowed, so a failed save leaves memory changed and the file
	 * stale.
	 */
	private void saveConfig() {
		try {
			cfg.save(file);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public Set<String> getConfigurationSection(String section, boolean keys) {
		// A missing section makes getConfigurationSection return null, so getKeys throws. With
		// keys true, nested paths are included.
		return cfg.getConfigurationSection(section).getKeys(keys);
	}
		
	public Map<String, Object> getValues() {
		return cfg.getValues(true);
	}
	
	public void setBoolean(String booleanname, boolean value) {
		cfg.set(booleanname, value);
		saveConfig();
	}
	
	public boolean getBoolean(String booleanname) {
		return cfg.getBoolean(booleanname);
	}

	public boolean isBoolean(String booleanname) {
		// Returns true whenever the path exists, whatever type its value has. isString, isInt and
		// isDouble test presence the same way.
		return cfg.contains(booleanname);
	}
	
	public void setString(String stringname, String value) {
		cfg.set(stringname, value);
		saveConfig();
	}
	
	public String getString(String stringname) {
		return cfg.getString(stringname);
	}
	
	public boolean isString(String stringname) {
		return cfg.contains(stringname);
	}
	
	public void setInt(String intname, int value) {
		cfg.set(intname, value);
		saveConfig();
	}
	
	public void setLong(String longname, long value) {
		cfg.set(longname, value);
		saveConfig();
	}
	
	public long getLong(String longname) {
		return cfg.getLong(longname);
	}
	
	public boolean isDouble(String doublename) {
		return cfg.contains(doublename);
	}
	
	public void setDouble(String doubleName, double value) {
		cfg.set(doubleName, value);
		saveConfig();
	}
	
	public double getDouble(String doublename) {
		return cfg.getDouble(doublename);
	}
	
	public int getInt(String intname) {
		return cfg.getInt(intname);
	}
	
	public boolean isInt(String intname) {
		return cfg.contains(intname);
	}
	
	public void setList(String listname, List<String> liste) {
		cfg.set(listname, liste);
		saveConfig();
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getList(String listname) {
		// Elements are not checked, so non-strings fail only when one is used. A missing path
		// gives null.
		return (List<String>) cfg.getList(listname);
	}
	
	public void setLocation(String locname, World w, double x, double y, double z, float yaw, float pitch) {
		// For "spawn" the keys are spawn.w, spawn.x, spawn.y, spawn.z, spawn.yaw and spawn.pitch.
		// All three overloads share this layout and save once at the end.
		cfg.set(locname + ".w", w.getName());
		cfg.set(locname + ".x", x);
		cfg.set(locname + ".y", y);
		cfg.set(locname + ".z", z);
		cfg.set(locname + ".yaw", yaw);
		cfg.set(locname + ".pitch", pitch);
		saveConfig();
	}
	
	public void setLocation(String locname, Player p) {
		cfg.set(locname + ".w", p.getWorld().getName());
		cfg.set(locname + ".x", p.getLocation().getX());
		cfg.set(locname + ".y", p.getLocation().getY());
		cfg.set(locname + ".z", p.getLocation().getZ());
		cfg.set(locname + ".yaw", p.getLocation().getYaw());
		cfg.set(locname + ".pitch", p.getLocation().getPitch());
		saveConfig();
	}
	
	public void setLocation(String locname, Location loc) {
		cfg.set(locname + ".w", loc.getWorld().getName());
		cfg.set(locname + ".x", loc.getX());
		cfg.set(locname + ".y", loc.getY());
		cfg.set(locname + ".z", loc.getZ());
		cfg.set(locname + ".yaw", loc.getYaw());
		cfg.set(locname + ".pitch", loc.getPitch());
		saveConfig();
	}
	
	public Location getLocation(String locname) {
		// Yaw and pitch are parsed from the text that getString returns for the stored number. A
		// missing name makes Float.valueOf throw, and an unloaded world leaves the Location's
		// world null.
		return new Location(Bukkit.getWorld(cfg.getString(locname + ".w")), cfg.getDouble(locname + ".x"), cfg.getDouble(locname + ".y"), cfg.getDouble(locname + ".z"), Float.valueOf(cfg.getString(locname + ".yaw")), Float.valueOf(cfg.getString(locname + ".pitch")));
	}
	
	public boolean isLocation(String locname) {
		// Only the x key is checked.
		return cfg.contains(locname + ".x");
	}
	
	public File getFile() {
		return file;
	}

	public FileConfiguration getCfg() {
		// Changes made through this object are saved only when a setter next runs.
		return cfg;
	}
}
