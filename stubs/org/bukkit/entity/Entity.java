// Stand-in for the Bukkit 1.12.2 API (org.bukkit.entity.Entity) of vEssentials' stand-in server in stubs/.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	UUID getUniqueId();

	boolean isDead();

	boolean isOnGround();
}
