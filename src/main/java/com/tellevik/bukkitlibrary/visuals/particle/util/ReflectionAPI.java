package com.tellevik.bukkitlibrary.visuals.particle.util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Reaches the server's own classes, which the API has no particle packets for in 1.12.
 */
public class ReflectionAPI {
	
	/**
	 * Returns a class of net.minecraft.server in the running server's version.
	 * 
	 * @param name Simple class name
	 * @return Class
	 */
	public static Class<?> getNmsClass(String name) {
		// org.bukkit.craftbukkit.v1_12_R1.CraftServer -> v1_12_R1
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		try {
			return Class.forName("net.minecraft.server." + version + "." + name);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Returns an enum constant.
	 * 
	 * @param enumFullName "full.enum.ClassName.CONSTANT"
	 * @return the constant
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object getEnum(String enumFullName) {
		int dot = enumFullName.lastIndexOf('.');
		try {
			return Enum.valueOf((Class<Enum>) Class.forName(enumFullName.substring(0, dot)), enumFullName.substring(dot + 1));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Sends a packet through the player's connection.
	 * 
	 * @param player Player
	 * @param packet Packet of the server's version
	 */
	public static void sendPacket(Player player, Object packet) {
		try {
			Object handle = player.getClass().getMethod("getHandle").invoke(player);
			Object connection = handle.getClass().getField("playerConnection").get(handle);
			connection.getClass().getMethod("sendPacket", getNmsClass("Packet")).invoke(connection, packet);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

}
