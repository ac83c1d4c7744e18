/*
 * Wraps one player's YAML data file, stored as userdata/<uuid>.yml in the plugin folder, and reads
 * and writes it through a FileManager. Each constructor gets the UUID and the file, then calls
 * initilize, which creates the file if needed, opens the FileManager and runs update. Every other
 * method reads or writes keys in that one config: homes.<name>, godmode, gamemode and lastLoc.
 */
package com.tellevik.vessentials.utils.data;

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
		// The UUID comes from the file name with ".yml" removed, so a file not named by a UUID
		// makes UUID.fromString throw.
		this.uuid = UUID.fromString(file.getName().replace(".yml", ""));
		this.initilize(file);
	}
	
	public UserData(UUID uuid) {
		this.uuid = uuid;
		this.initilize(
				new File(vEssentials.getInstance().getDataFolder(), "userdata/" + uuid.toString() + ".yml")
				);
	}
	
	/*
	 * Basics Begin 
	 */
	
	public boolean deleteHome(String home) {
		// Only a key holding a location counts as an existing home; the key is then overwritten
		// with null.
		if (this.config.isLocation("homes." + home)) {
			this.config.setString("homes." + home, null);
			return true;
		}
		return false;
	}
	
	public void addHome(String home, Location loc) {
		this.config.setLocation("homes." + home, loc);
	}
	
	public Location getHome(String home) {
		// Returns null when existHome finds no string at the home's key.
		if (this.existHome(home)) {
			return this.config.getLocation("homes." + home);
		}
		return null;
	}
	
	/*
	 * Playerstate Begin
	 */
	
	public boolean isGod() {
		// A missing or non-boolean godmode value counts as off.
		if (this.config.isBoolean("godmode") && this.config.getBoolean("godmode") == true) {
			return true;
		}
		return false;
	}
	
	public void changeGod() {
		if (this.isGod()) {
			this.config.setBoolean("godmode", false);
		} else {
			this.config.setBoolean("godmode", true);
		}
	}
	
	/*
	 * HomeData Begin
	 */	
	
	public List<String> listHomes() {
		Set<String> set = this.config.getConfigurationSection("homes", false);
		List<String> homes = new ArrayList<String>();
		Iterator<String> it = set.iterator();
		while (it.hasNext()) {
			String home = it.next();
			homes.add(home);
		}
		
		return homes;
	}
	
	public boolean existHome (String name) {
		return this.config.isString("homes." + name);
	}
	
	public int amountHomes() {
		return this.config.getConfigurationSection("homes", false).size();
	}
	
	/*
	 * Gamemode Begin
	 */	
	
	public void setGameMode(GameMode mode) {
		// Stores the enum's text so getGameMode can read it back with GameMode.valueOf.
		this.config.setString("gamemode", mode.toString());
	}
	
	public GameMode getGameMode() {
		if (!this.config.isString("gamemode")) {
			// With no stored mode, the server's default game mode is used.
			return Bukkit.getDefaultGameMode();
		}
		return GameMode.valueOf(this.config.getString("gamemode"));
	}
	
	/*
	 * Last Location
	 */
	
	public void setLastLocation(Location location) {
		this.config.setLocation("lastLoc", location);
	}
	
	public Location getLastLocation() {
		if (!this.config.isLocation("lastLoc")) return null;
		return this.config.getLocation("lastLoc");
	}
	
	/*
	 * Inital
	 */
	
	private void update() {
		// lastName is only refreshed while the player is online; the uuid key is written on every
		// load.
		if (Bukkit.getPlayer(this.uuid) != null) this.config.setString("lastName", Bukkit.getPlayer(this.uuid).getName());
		this.config.setString("uuid", this.uuid.toString());
	}
	
	private void initilize(File file) {
		if (!file.exists()) {
			// A missing file is created empty with its folders; an IOException is only printed and
			// loading goes on.
			file.getParentFile().mkdirs();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.config = new FileManager(vEssentials.getInstance(), file);
		this.update();
	}
	
	/*
	 * GETTER Functions
	 */
	
	@Deprecated
	public FileManager getConfig() {
		return this.config;
	}
	
	public UUID getUuid() {
		return this.uuid;
	}
	
}
