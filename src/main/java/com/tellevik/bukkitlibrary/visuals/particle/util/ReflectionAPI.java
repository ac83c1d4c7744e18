/*
 * Finds net.minecraft.server classes and enum constants by name, and sends a packet object to a
 * player through the player handle's playerConnection, all by reflection. sendPacket depends on
 * getNmsClass to find the Packet parameter type, so it works only where the CraftServer package
 * carries a version segment.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Reaches the server's own classes: the 1.12 API has no particle packets. */
public class ReflectionAPI {
	
	/** A class of net.minecraft.server in the running server's version. */
	public static Class<?> getNmsClass(String name) {
		// org.bukkit.craftbukkit.v1_12_R1.CraftServer -> v1_12_R1
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		try {
			return Class.forName("net.minecraft.server." + version + "." + name);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an unchecked exception, so callers need no try block.
			throw new IllegalArgumentException(e);
		}
	}
	
	/** An enum constant from "full.enum.ClassName.CONSTANT". */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object getEnum(String enumFullName) {
		// For example, "a.b.EnumParticle.FLAME" gives class "a.b.EnumParticle" and constant
		// "FLAME"; a name without a dot makes substring throw.
		int dot = enumFullName.lastIndexOf('.');
		try {
			return Enum.valueOf((Class<Enum>) Class.forName(enumFullName.substring(0, dot)), enumFullName.substring(dot + 1));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public static void sendPacket(Player player, Object packet) {
		try {
			Object handle = player.getClass().getMethod("getHandle").invoke(player);
			Object connection = handle.getClass().getField("playerConnection").get(handle);
			connection.getClass().getMethod("sendPacket", getNmsClass("Packet")).invoke(connection, packet);
		} catch (ReflectiveOperationException e) {
			// Any reflection failure is only printed, so the caller is not told that the packet
			// was not sent.
			e.printStackTrace();
		}
	}

}
