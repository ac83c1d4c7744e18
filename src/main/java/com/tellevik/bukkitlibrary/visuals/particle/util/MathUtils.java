package com.tellevik.bukkitlibrary.visuals.particle.util;

import org.bukkit.util.Vector;

public class MathUtils {
	
	/** Rotates v in place; angle in radians. */
	public static Vector rotateAroundAxisZ(Vector v, double angle) {
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		double x = v.getX() * cos - v.getY() * sin;
		return v.setY(v.getX() * sin + v.getY() * cos).setX(x);
	}
	
	/** Rotates v in place about X, then Y, then Z; angles in radians. */
	public static Vector rotateVector(Vector v, double angleX, double angleY, double angleZ) {
		double y = v.getY() * Math.cos(angleX) - v.getZ() * Math.sin(angleX);
		v.setZ(v.getY() * Math.sin(angleX) + v.getZ() * Math.cos(angleX)).setY(y);
		double x = v.getX() * Math.cos(angleY) + v.getZ() * Math.sin(angleY);
		v.setZ(-v.getX() * Math.sin(angleY) + v.getZ() * Math.cos(angleY)).setX(x);
		return rotateAroundAxisZ(v, angleZ);
	}

}
