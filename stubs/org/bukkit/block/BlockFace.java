// Stand-in for the Bukkit 1.12.2 API (org.bukkit.block.BlockFace) of vEssentials' stand-in server in stubs/.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN
}
