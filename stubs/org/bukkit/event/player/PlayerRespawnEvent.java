// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.player.PlayerRespawnEvent) of vEssentials' stand-in server in stubs/.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {

	private Location respawnLocation;
	private final boolean isBedSpawn;

	public PlayerRespawnEvent(Player respawnPlayer, Location respawnLocation, boolean isBedSpawn) {
		super(respawnPlayer);
		this.respawnLocation = respawnLocation;
		this.isBedSpawn = isBedSpawn;
	}

	public Location getRespawnLocation() {
		return respawnLocation;
	}

	public void setRespawnLocation(Location respawnLocation) {
		this.respawnLocation = respawnLocation;
	}

	public boolean isBedSpawn() {
		return isBedSpawn;
	}
}
