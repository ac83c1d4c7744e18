/*
 * Draws a flat ring of 20 particles of radius 0.3 around a point above a location on each run,
 * tilted according to a block face, until intervall seconds have passed. For each point it builds
 * a horizontal circle offset, rotates it through MathUtils.rotateVector with a value chosen by the
 * face, and adds it to the centre. A separate helper rotates a vector about the vertical axis by a
 * number of degrees.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.MathUtils;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.util.Vector;

public class Rings extends ParticleBuilder {
	Location loc;

	long st = System.currentTimeMillis();
	BlockFace blockFace;
	double radius = 0.3;
	int amount = 20;
	int degress;

	public Rings(Location loc, BlockFace blockFace, int degress, ParticleEff particle, int intervall) {
		super(particle, intervall);
		this.loc = loc;
		this.blockFace = blockFace;
		this.degress = degress;
	}

	/**
	 * Returns a new vector rotated about Y by degrees, leaving vec and its Y unchanged; for
	 * example (1, 0, 0) at 90 degrees gives about (0, 0, 1).
	 */
	public Vector rotate(final Vector vec, final double degrees) {
		double rx, rz, rad;
		rad = Math.toRadians(degrees);
		rx = (vec.getX() * Math.cos(rad)) - (vec.getZ() * Math.sin(rad));
		rz = (vec.getX() * Math.sin(rad)) + (vec.getZ() * Math.cos(rad));
		return new Vector(rx, vec.getY(), rz);
	}

	@Override
	public void run() {
		if (System.currentTimeMillis() > st + (1000 * intervall)) {
			this.cancel();
			return;
		}
		// The centre is 2 blocks above loc. For EAST and WEST faces it is instead 1 block above
		// and 1 block toward negative Z.
		Location center = loc.clone().add(0, 2, 0);
		if ((this.blockFace == BlockFace.EAST) || (this.blockFace == BlockFace.WEST)) {
			center = loc.clone().add(0, 1, -1);
		}

		// Points are 2π/20 apart, so 20 of them close the ring.
		for (int i = 0; i < amount; i++) {
			double inc = (2 * Math.PI) / amount;
			double angle = i * inc;
			Vector v = new Vector();
			v.setX(Math.cos(angle) * radius);
			v.setZ(Math.sin(angle) * radius);

			// tilt the ring according to the block face
			double x = 0;
			double z = 0;
			// UP, DOWN and any face not named here pass 0 for both values to rotateVector.
			if ((this.blockFace == BlockFace.UP) || (this.blockFace == BlockFace.DOWN)) {
			} else if ((this.blockFace == BlockFace.EAST) || (this.blockFace == BlockFace.WEST)) {
				x = 0;
				z = 1.5;
			} else if ((this.blockFace == BlockFace.NORTH) || (this.blockFace == BlockFace.SOUTH)) {
				z = 0;
				x = 1.5;
			}

			MathUtils.rotateVector(v, x, 0, z);

			setLocation(center.clone().add(v));
			ValuesCalculate();
			sendAll(Bukkit.getOnlinePlayers());
		}
	}

	/**
	 * Returns the stored base location, not the raised centre.
	 */
	public Location getLoc() {
		return loc;
	}
}
