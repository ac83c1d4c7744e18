/*
 * Maps each of sixteen named colors to three forms: a Bukkit Color for RGB uses, a short numeric
 * code and a ChatColor for text. The constructor stores them and the getters return them
 * unchanged.
 */
package com.tellevik.bukkitlibrary.utils;

import org.bukkit.ChatColor;
import org.bukkit.Color;

/**
 * Enum for all Bukkit Minecraft Colors.
 */
public enum BukkitColors {

	/**
	 * The short codes run from 0 to 15 in declaration order, so each constant's shortCode equals
	 * its ordinal(). Reordering the constants breaks that match.
	 */
	WHITE(Color.WHITE,(short) 0,ChatColor.WHITE),
	ORANGE(Color.ORANGE,(short) 1,ChatColor.GOLD),
	MAGENTA(Color.MAROON,(short) 2,ChatColor.RED),
	LIGHT_BLUE(Color.AQUA,(short) 3,ChatColor.AQUA),
	YELLOW(Color.YELLOW,(short) 4,ChatColor.YELLOW),
	LIGHT_GREEN(Color.LIME,(short) 5,ChatColor.GREEN),
	PINK(Color.FUCHSIA,(short) 6,ChatColor.LIGHT_PURPLE),
	GRAY(Color.GRAY,(short) 7,ChatColor.DARK_GRAY),
	LIGHT_GRAY(Color.SILVER,(short) 8,ChatColor.GRAY),
	CYAN(Color.TEAL,(short) 9,ChatColor.DARK_AQUA),
	PURPLE(Color.PURPLE,(short) 10,ChatColor.DARK_PURPLE),
	BLUE(Color.BLUE,(short) 11,ChatColor.BLUE),
	/**
	 * ORANGE and BROWN both use ChatColor.GOLD, so a ChatColor cannot be mapped back to a single
	 * constant.
	 */
	BROWN(Color.fromRGB(0x8B4513),(short) 12,ChatColor.GOLD),
	GREEN(Color.GREEN,(short) 13,ChatColor.DARK_GREEN),
	RED(Color.RED,(short) 14,ChatColor.DARK_RED),
	BLACK(Color.BLACK,(short) 15,ChatColor.BLACK);
	
	private Color bukkitColor;
	private short shortCode;
	private ChatColor chatColor;
	
	BukkitColors(Color bukkitColor,short shortCode,ChatColor chatColor){
		this.bukkitColor = bukkitColor;
		this.shortCode = shortCode;
		this.chatColor = chatColor;
	}
	
	/**
	 * Returns the Bukkit Color.
	 * 
	 * @return Bukkit Color
	 */
	public Color getBukkitColor(){
		return bukkitColor;
	}
	
	/**
	 * Returns the Bukkit Short Code.
	 * 
	 * @return Bukkit Short Code
	 */
	public short getShortCode(){
		return shortCode;
	}
	
	/**
	 * Returns the Bukkit ChatColor.
	 * 
	 * @return Bukkit ChatColor
	 */
	public ChatColor getChatColor(){
		return chatColor;
	}
	
}
