// Stand-in for the Bukkit 1.12.2 API (org.bukkit.util.Vector) of vEssentials' stand-in server in stubs/.
package org.bukkit.util;

/**
 * Unlike Bukkit's Vector, no equals or public clone.
 */
public class Vector implements Cloneable {

	protected double x;
	protected double y;
	protected double z;

	public Vector() {
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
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

	public Vector setX(double x) {
		this.x = x;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector setZ(double z) {
		this.z = z;
		return this;
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}
}
