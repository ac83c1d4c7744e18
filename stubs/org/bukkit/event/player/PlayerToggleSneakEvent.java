// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.player.PlayerToggleSneakEvent) of vEssentials' stand-in server in stubs/.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleSneakEvent extends PlayerEvent implements Cancellable {

	private final boolean isSneaking;
	private boolean cancel = false;

	public PlayerToggleSneakEvent(Player player, boolean isSneaking) {
		super(player);
		this.isSneaking = isSneaking;
	}

	public boolean isSneaking() {
		return isSneaking;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
