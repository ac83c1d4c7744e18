/*
 * Keeps one player's data in a YAML file named after their UUID, through FileManager: homes as
 * locations under "homes.<name>", the game mode as its enum name, and the last location. Both
 * constructors create the file if it is missing, then record the UUID and, if the player is
 * online, their current name.
 */
package com.tellevik.vessentials.utils;

import com.tellevik.vessentials.configfiles.FileManager;
import com.tellevik.vessentials.vEssentials;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;

public class UserData {
	
	private FileManager config;
	private UUID uuid;
	
	public UserData(File file) {
		// The file name must be "<uuid>.yml"; any other name makes UUID.fromString throw.
		this.uuid = UUID.fromString(file.getName().replace(".yml", ""));
		initilize(file);
	}
	
	public UserData(UUID uuid) {
		this.uuid = uuid;
		initilize(new File(vEssentials.getInstance().getDataFolder(), "userdata/"+uuid.toString()+".yml"));
	}
	
	public boolean deleteHome(String home) {
		if(config.isLocation("homes."+home)) {
			config.setString("homes."+home, null);
			return true;
		}
		return false;
	}
	
	public void addHome(String home,Location loc) {
		config.setLocation("homes."+home, loc);
	}
	
	public Location getHome(String home) {
		if(existHome(home)) {
			return config.getLocation("homes."+home);
		}
		return null;
	}
	
	public List<String> listHomes(){
		// Each key of the homes section is copied into a new list.
		Set<String> set = config.getConfigurationSection("homes", false);
		List<String> homes = new ArrayList<>();
		Iterator<String> it = set.iterator();
		
		while(it.hasNext()) {
			String home = it.next();
			homes.add(home);
		}
		
		return homes;
	}
	
	public boolean existHome(String name) {
		return config.isString("homes."+name);
	}
	
	public int amountHomes() {
		return config.getConfigurationSection("homes", false).size();
	}
	
	public void setGameMode(GameMode mode) {
		config.setString("gamemode", mode.toString());
	}
	
	public GameMode getGameMode() {
		if(!config.isString("gamemode")) return Bukkit.getDefaultGameMode();
		// The stored text must match a GameMode constant, or valueOf throws; an absent entry falls
		// back to the server default.
		return GameMode.valueOf(config.getString("gamemode"));
	}
	
	public void setLastLocation(Location location) {
		config.setLocation("lastLoc", location);
	}
	
	public Location getLastLocation() {
		if(!config.isLocation("lastLoc")) return null;
		return config.getLocation("lastLoc");
	}
	
	private void update() {
		// The name is refreshed only while the player is online, so an offline player keeps the
		// previously saved name.
		if(Bukkit.getPlayer(uuid) != null) config.setString("lastName", Bukkit.getPlayer(uuid).getName());
		
		config.setString("uuid", uuid.toString());
	}
	
	private void initilize(File file) {
		// Creates the userdata folder and an empty file before FileManager opens it; a failed
		// create is only printed.
		if(!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
		
		this.config = new FileManager(vEssentials.getInstance(), file);
		update();
	}

	public FileManager getConfig() {
		return config;
	}

	public UUID getUuid() {
		return uuid;
	}

	
}
