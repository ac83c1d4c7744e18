// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.player.PlayerTeleportEvent) of vEssentials' stand-in server in stubs/.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {

	public PlayerTeleportEvent(Player player, Location from, Location to) {
		super(player, from, to);
	}
}
