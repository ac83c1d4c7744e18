// Stand-in for the Bukkit 1.12.2 API (org.bukkit.World) of vEssentials' stand-in server in stubs/.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	long getTime();

	void setTime(long time);

	boolean hasStorm();

	void setStorm(boolean hasStorm);

	boolean isThundering();

	void setThundering(boolean thundering);

	Block getBlockAt(int x, int y, int z);

	Location getSpawnLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
