/*
 * Turns a comma-separated text into a Bukkit Location, looking up the world by its name after
 * trimming spaces from it.
 */
package com.tellevik.bukkitlibrary.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class StringUtil {
	
	/** Reads "world,x,y,z,yaw,pitch". */
	public static Location locationFromString(String string) {
		// Fewer than six parts throws here, while spaces around the numbers are allowed because
		// parseDouble and parseFloat trim them.
		String[] parts = string.split(",");
		return new Location(Bukkit.getWorld(parts[0].trim()), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]),
				Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}

}
