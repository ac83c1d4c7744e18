// Stand-in for the Bukkit 1.12.2 API (org.bukkit.event.entity.EntityDamageEvent) of vEssentials' stand-in server in stubs/.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {

	private final double damage;
	private boolean cancelled;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		super(damagee);
		// The cause is dropped here, while Bukkit keeps it for getCause.
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum DamageCause {
		CUSTOM
	}
}
