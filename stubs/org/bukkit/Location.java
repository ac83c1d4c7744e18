// Stand-in for the Bukkit 1.12.2 API (org.bukkit.Location) of vEssentials' stand-in server in stubs/.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * This stub has no equals or hashCode, so two locations with the same world and coordinates are
 * not equal, unlike Bukkit's Location.
 */
public class Location implements Cloneable {

	private World world;
	private double x;
	private double y;
	private double z;
	private float pitch;
	private float yaw;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	// the unit vector the yaw and pitch (in degrees) look along
	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		double horizontal = Math.cos(pitchRad);
		return new Vector(-horizontal * Math.sin(yawRad), -Math.sin(pitchRad), horizontal * Math.cos(yawRad));
	}

	public Location setDirection(Vector vector) {
		double horizontal = Math.sqrt(vector.getX() * vector.getX() + vector.getZ() * vector.getZ());
		if (horizontal == 0) {
			pitch = vector.getY() > 0 ? -90 : 90;
			return this;
		}
		yaw = (float) ((Math.toDegrees(Math.atan2(-vector.getX(), vector.getZ())) + 360) % 360);
		pitch = (float) Math.toDegrees(Math.atan(-vector.getY() / horizontal));
		return this;
	}

	public Location add(Vector vec) {
		return add(vec.getX(), vec.getY(), vec.getZ());
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(Vector vec) {
		return add(-vec.getX(), -vec.getY(), -vec.getZ());
	}

	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
}
