package com.tellevik.bukkitlibrary.visuals.particle.util;

import org.bukkit.util.Vector;

public class MathUtils {
	
	/**
	 * Rotates the vector about the Z axis.
	 * 
	 * @param v Vector, rotated in place
	 * @param angle Angle in radians
	 * @return the vector
	 */
	public static Vector rotateAroundAxisZ(Vector v, double angle) {
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		return v.setX(v.getX() * cos - v.getY() * sin).setY(v.getX() * sin + v.getY() * cos);
	}
	
	/**
	 * Rotates the vector about the X, then the Y, then the Z axis.
	 * 
	 * @param v Vector, rotated in place
	 * @param angleX Angle about X in radians
	 * @param angleY Angle about Y in radians
	 * @param angleZ Angle about Z in radians
	 * @return the vector
	 */
	public static Vector rotateVector(Vector v, double angleX, double angleY, double angleZ) {
		double y = v.getY() * Math.cos(angleX) - v.getZ() * Math.sin(angleX);
		v.setZ(v.getY() * Math.sin(angleX) + v.getZ() * Math.cos(angleX)).setY(y);
		double x = v.getX() * Math.cos(angleY) + v.getZ() * Math.sin(angleY);
		v.setZ(-v.getX() * Math.sin(angleY) + v.getZ() * Math.cos(angleY)).setX(x);
		return rotateAroundAxisZ(v, angleZ);
	}

}
