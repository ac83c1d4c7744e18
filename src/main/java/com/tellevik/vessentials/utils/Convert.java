/*
 * Imports player homes from the Essentials and Essentials_Light plugin folders into this plugin's
 * UserData. From Essentials_Light it also copies the spawn point and several settings into this
 * plugin's config. start runs the Essentials import first, then the Essentials_Light one. Each
 * runs only if its userdata folder exists, reads every .yml file named after a UUID and adds each
 * listed home to a UserData for that UUID. It then moves the whole source plugin folder under
 * plugins/disabled, so the folder no longer exists at its old path. Any exception ends that import
 * before the move and prints an error, but the completion message is still sent.
 */
package com.tellevik.vessentials.utils;

import com.tellevik.bukkitlibrary.utils.StringUtil;
import com.tellevik.vessentials.configfiles.FileManager;
import com.tellevik.vessentials.utils.data.UserData;
import com.tellevik.vessentials.vEssentials;

import java.io.File;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class Convert {
	
	public static void start(){
		startEssentialsConvert();
		startEssentialsLightConvert();
	}
	
	private static void startEssentialsConvert(){
		File essDir = new File("plugins/Essentials/userdata");
		if(essDir.exists()){
			vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §cConverting Essentials userdata...");
			try{
				// listFiles returns null when the path cannot be listed. The resulting exception
				// is caught below like any other failure.
				for(File file : essDir.listFiles()){
					if(file.getName().endsWith(".yml")){
						// skip files that are not named after a player UUID
						UUID uuid = uuidOf(file);
						if(uuid == null) continue;
						UserData data = new UserData(uuid);
						FileManager manager = new FileManager(vEssentials.getInstance(), file);
						// Each key under homes is a home name, and its location is read from the
						// matching path, for example homes.base.
						for(String home : manager.getConfigurationSection("homes", false)){
							data.addHome(home, manager.getLocation("homes." + home));
						}
					}
				}
				// The parent of userdata is plugins/Essentials, so the whole plugin folder is
				// moved, not just the userdata.
				FileUtils.moveDirectory(essDir.getParentFile(), new File("plugins/disabled/Essentials"));
			}catch(Exception e){
				vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §7[§4ERROR§7] §cError occured during conversion of Essentials userdata!");
				e.printStackTrace();
			}
			vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §cConverting complete!");
		}
	}
	
	private static void startEssentialsLightConvert(){
		// This folder is spelled Userdata with a capital U, unlike the Essentials one.
		File essDir = new File("plugins/Essentials_Light/Userdata");		
		if(essDir.exists()){
			vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §cConverting Essentials_Light userdata and spawn...");
			try{
				for(File file : essDir.listFiles()){
					if(file.getName().endsWith(".yml")){
						// skip files that are not named after a player UUID
						UUID uuid = uuidOf(file);
						if(uuid == null) continue;
						UserData data = new UserData(uuid);
						FileManager manager = new FileManager(vEssentials.getInstance(), file);
						// Essentials_Light stores each home under Homes as one string.
						// StringUtil.locationFromString turns that string into a Location.
						for(String home : manager.getConfigurationSection("Homes", false)){
							Location loc = StringUtil.locationFromString(manager.getString("Homes." + home));
							data.addHome(home, loc);
						}
					}
				}
				
				// A missing config.yml skips only the settings copy. The folder is still moved
				// afterwards.
				File essCfg = new File("plugins/Essentials_Light/config.yml");
				if(essCfg.exists()){
					FileManager cfgMng = new FileManager(vEssentials.getInstance(), essCfg);
					FileConfiguration cfg = vEssentials.getInstance().getConfig();
					
					// The spawn is written as six keys under vessentials.spawn: world, x, y, z,
					// yaw and pitch.
					String locname = "vessentials.spawn";
					
					// The spawn is copied only when stored as a string. The settings below are
					// copied every time, so a missing key writes whatever the getter returns for
					// it.
					if(cfgMng.isString("Essentials.Spawn")){
						Location loc = StringUtil.locationFromString(cfgMng.getString("Essentials.Spawn"));
						cfg.set(locname + ".world", loc.getWorld().getName());
						cfg.set(locname + ".x", loc.getX());
						cfg.set(locname + ".y", loc.getY());
						cfg.set(locname + ".z", loc.getZ());
						cfg.set(locname + ".yaw", loc.getYaw());
						cfg.set(locname + ".pitch", loc.getPitch());
					}
					
					cfg.set("vessentials.firstjoin.enabled", cfgMng.getBoolean("Essentials.FirstJoin.message_enabled"));
					cfg.set("vessentials.firstjoin.message", cfgMng.getString("Essentials.FirstJoin.message"));
					
					cfg.set("vessentials.elevator.enabled", cfgMng.getBoolean("Essentials.Elevator.enabled"));
					cfg.set("vessentials.elevator.distance", cfgMng.getInt("Essentials.Elevator.distance"));
					cfg.set("vessentials.elevator.block_below", cfgMng.getString("Essentials.Elevator.block"));
					
					cfg.set("vessentials.homes.staff", cfgMng.getInt("Essentials.Homes.Staff"));
					cfg.set("vessentials.homes.premium", cfgMng.getInt("Essentials.Homes.Premium"));
					cfg.set("vessentials.homes.user", cfgMng.getInt("Essentials.Homes.User"));
					
					// The copied values are written to disk here. Without this call they would
					// only change the in-memory config.
					vEssentials.getInstance().saveConfig();
				}
				
				FileUtils.moveDirectory(essDir.getParentFile(), new File("plugins/disabled/Essentials_Light"));
			}catch(Exception e){
				vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §7[§4ERROR§7] §cError occured during conversion of Essentials_Light userdata!");
				e.printStackTrace();
			}
			vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §cConverting complete!");
		}
	}
	
	// the player UUID a userdata file is named after, or null
	private static UUID uuidOf(File file){
		try{
			// Stripping .yml from a name like a UUID followed by .yml leaves the bare UUID.
			// fromString throws on any other text, and the catch turns that into null.
			return UUID.fromString(file.getName().replace(".yml", ""));
		}catch(Exception e){
			return null;
		}
	}
}
