// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.player.PlayerEvent) of vEssentials' stand-in server in stubs/.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {

	protected Player player;

	public PlayerEvent(Player who) {
		this.player = who;
	}

	public final Player getPlayer() {
		return player;
	}
}
