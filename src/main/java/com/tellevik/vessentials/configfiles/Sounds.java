/*
 * Maps plugin events to Bukkit Sound constants through public static fields, one per event, so a
 * sound can be changed in one place. The fields are not final and may be reassigned at run time.
 * Several events share a constant, for example both fly changes use ENTITY_BAT_TAKEOFF, yet each
 * keeps its own field so one can be changed alone.
 */
package com.tellevik.vessentials.configfiles;

import org.bukkit.Sound;

public class Sounds {
	
	/**
	 * Each initialiser names an enum constant by its name; if the running server's Sound enum
	 * lacks any one of them, initialising this class fails and none of these fields can be read.
	 */
	public static Sound TELEPORTATION = Sound.ENTITY_ENDERMEN_TELEPORT;
	public static Sound INFORMATION = Sound.BLOCK_PISTON_EXTEND;	
	
	public static Sound COMMAND_EXECUTE_SUCCESS = Sound.ENTITY_PLAYER_LEVELUP;
	public static Sound COMMAND_EXECUTE_ERROR = Sound.ENTITY_VILLAGER_NO;
	public static Sound COMMAND_EXPLANATION = Sound.ENTITY_VILLAGER_AMBIENT;
	
	public static Sound FLY_CHANGE_ON = Sound.ENTITY_BAT_TAKEOFF;
	public static Sound FLY_CHANGE_OFF = Sound.ENTITY_BAT_TAKEOFF;
	
	public static Sound GAMEMODE_CHANGE_SURVIVAL = Sound.BLOCK_CHEST_CLOSE;
	public static Sound GAMEMODE_CHANGE_CREATIVE = Sound.BLOCK_CHEST_OPEN;
	public static Sound GAMEMODE_CHANGE_ADVENTURE = Sound.ENTITY_WITCH_AMBIENT;
	public static Sound GAMEMODE_CHANGE_SPECTATOR = Sound.ENTITY_GHAST_AMBIENT;
	
	public static Sound HOME_TELEPORTATION = Sound.BLOCK_WOODEN_DOOR_OPEN;
	public static Sound HOME_DELETE = Sound.BLOCK_ANVIL_DESTROY;
	public static Sound HOME_CREATE = Sound.BLOCK_ANVIL_USE;

	public static Sound INVENTORY_CLEAR = Sound.BLOCK_LAVA_EXTINGUISH;
	/**
	 * All four inventory-open sounds are the same chest sound but stay separate fields, so one
	 * screen can get a different sound without touching the others.
	 */
	public static Sound INVENTORY_OPEN_WORKBENCH = Sound.BLOCK_CHEST_OPEN;
	public static Sound INVENTORY_OPEN_ENTCHANTINGTABLE = Sound.BLOCK_CHEST_OPEN;
	public static Sound INVENTORY_OPEN_ENDERCHEST = Sound.BLOCK_CHEST_OPEN;
	public static Sound INVENTORY_OPEN_PLAYER = Sound.BLOCK_CHEST_OPEN;

	public static Sound TELEPORTATION_REQUEST_SEND = Sound.ITEM_ARMOR_EQUIP_GENERIC;
	public static Sound TELEPORTATION_REQUEST_DENY = Sound.BLOCK_ANVIL_DESTROY;
	public static Sound TELEPORTATION_REQUEST_EXPIRED = Sound.BLOCK_ANVIL_DESTROY;

	public static Sound TIME_CHANGE = Sound.ENTITY_PLAYER_LEVELUP;
	public static Sound WEATHER_CHANGE = Sound.ENTITY_PLAYER_LEVELUP;
	public static Sound ELEVATOR_USE = Sound.ENTITY_ARROW_SHOOT;
	public static Sound GOD_CHANGE = Sound.ENTITY_GUARDIAN_FLOP;
	public static Sound HAT_USE = Sound.ITEM_ARMOR_EQUIP_GENERIC;
	public static Sound SKULL_RECIEVED = Sound.ENTITY_SKELETON_AMBIENT;
	public static Sound HEALED = Sound.ENTITY_PLAYER_ATTACK_NODAMAGE;
	public static Sound FEED = Sound.ENTITY_PLAYER_BURP;
	
}
