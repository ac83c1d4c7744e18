package com.tellevik.bukkitlibrary;

/**
 * Main Class for the Bukkit Library
 */
public class BukkitLibrary {
	
}
