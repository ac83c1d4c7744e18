// Stand-in for the Bukkit 1.12.2 API (org.bukkit.entity.LivingEntity, with Damageable's health) of vEssentials' stand-in server in stubs/.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity extends Entity {

	Location getEyeLocation();

	double getHealth();

	void setHealth(double health);

	@Deprecated
	double getMaxHealth();
}
