/*
 * Gates player sounds and the teleport ring animation behind two config switches, which load()
 * reads into static flags. The play methods send fixed sound constants through playSound, which
 * checks the sound flag.
 */
package com.tellevik.vessentials.utils.visuals;

import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.vEssentials;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Visuals {
	
	private static boolean sounds;
	private static boolean animations;
	
	/**
	 * Must run before the other methods have any effect, because both flags start false and
	 * nothing plays until then.
	 */
	public static void load() {
		sounds = vEssentials.getInstance().getConfig().getBoolean("vessentials.visualization.sound");
		animations = vEssentials.getInstance().getConfig().getBoolean("vessentials.visualization.animations");
	}
	
	public static void playSound(final Player player, final Sound sound) {
		if (Visuals.sounds && sound != null) {
	    	// Plays at the player's own location with volume and pitch of 1, so only that player
	    	// hears it.
	    	player.playSound(player.getLocation(), sound, 1, 1);
	    }
	}
	
	public static void playError(final Player player) {
		Visuals.playSound(player, Sounds.COMMAND_EXECUTE_ERROR);
	}
	
	public static void playSuccess(final Player player) {
		Visuals.playSound(player, Sounds.COMMAND_EXECUTE_SUCCESS);
	}
	
	public static void playExplanation(final Player player) {
		Visuals.playSound(player, Sounds.COMMAND_EXPLANATION);
	}
	
	public static void playInformation(final Player player) {
		Visuals.playSound(player, Sounds.INFORMATION);
	}
	
	public static void circlingHelix(final Location loc, final int duration) {
		if (Visuals.animations) {
			// Each call starts a separate thread.
			new TeleportRings(loc).start();
		}
	}
	
}
