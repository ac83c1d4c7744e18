// Stand-in for the Bukkit 1.12.2 API (org.bukkit.entity.Projectile) of vEssentials' stand-in server in stubs/.
package org.bukkit.entity;

public interface Projectile extends Entity {
}
