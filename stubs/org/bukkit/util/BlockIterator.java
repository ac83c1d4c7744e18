// Stand-in for the Bukkit 1.12.2 API (org.bukkit.util.BlockIterator) of vEssentials' stand-in server in stubs/:
// the blocks a ray from start along direction passes, in order, up to maxDistance blocks.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {

	private static final double STEP = 0.01;

	private final World world;
	private final double x, y, z, dx, dy, dz;
	private final int maxDistance;
	private double travelled = 0;
	private Block next;
	private int lastX, lastY, lastZ;

	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		this.world = world;
		double length = direction.length();
		this.x = start.getX();
		this.y = start.getY() + yOffset;
		this.z = start.getZ();
		this.dx = direction.getX() / length;
		this.dy = direction.getY() / length;
		this.dz = direction.getZ() / length;
		this.maxDistance = maxDistance;
		lastX = (int) Math.floor(x);
		lastY = (int) Math.floor(y);
		lastZ = (int) Math.floor(z);
		next = world.getBlockAt(lastX, lastY, lastZ);
	}

	@Override
	public boolean hasNext() {
		// A maxDistance of 0 ends at the start block here; Bukkit treats 0 as no limit.
		while (next == null && travelled < maxDistance) {
			travelled += STEP;
			// Steps of 0.01 can cross an edge diagonally, skipping a block Bukkit returns.
			int bx = (int) Math.floor(x + dx * travelled);
			int by = (int) Math.floor(y + dy * travelled);
			int bz = (int) Math.floor(z + dz * travelled);
			if (bx != lastX || by != lastY || bz != lastZ) {
				lastX = bx;
				lastY = by;
				lastZ = bz;
				next = world.getBlockAt(bx, by, bz);
			}
		}
		return next != null;
	}

	@Override
	public Block next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		Block block = next;
		next = null;
		return block;
	}
}
