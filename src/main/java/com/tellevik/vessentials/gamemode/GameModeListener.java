/*
 * Declares a Bukkit event listener that has no handler methods.
 */
package com.tellevik.vessentials.gamemode;

import org.bukkit.event.Listener;

public class GameModeListener implements Listener {

}
