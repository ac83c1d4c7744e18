// Stand-in for the Bukkit 1.12.2 API (org.bukkit.block.BlockState) of vEssentials' stand-in server in stubs/.
package org.bukkit.block;

public interface BlockState {

	byte getRawData();
}
