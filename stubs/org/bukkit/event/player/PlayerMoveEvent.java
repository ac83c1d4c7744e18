// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.player.PlayerMoveEvent) of vEssentials' stand-in server in stubs/.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {

	private boolean cancel = false;
	/**
	 * Fixed once made; Bukkit's event also has setFrom and setTo.
	 */
	private final Location from;
	private final Location to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		super(player);
		this.from = from;
		this.to = to;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}
}
