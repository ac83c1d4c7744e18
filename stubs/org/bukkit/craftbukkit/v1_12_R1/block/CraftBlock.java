// Stand-in for CraftBukkit 1.12.2's block and its state (org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock) of vEssentials' stand-in server in stubs/.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

public class CraftBlock implements Block, BlockState {

	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return world.getType(x, y, z);
	}

	@Override
	public BlockState getState() {
		// The block itself, read live; CraftBukkit's getState returns a separate snapshot instead.
		return this;
	}

	@Override
	public byte getRawData() {
		return world.getData(x, y, z);
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
