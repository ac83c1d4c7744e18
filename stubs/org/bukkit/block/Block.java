// Stand-in for the Bukkit 1.12.2 API (org.bukkit.block.Block) of vEssentials' stand-in server in stubs/.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

	Material getType();

	BlockState getState();

	Location getLocation();
}
