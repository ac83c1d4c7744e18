/*
 * Plain mutable holder of a float edge length and three per-axis double angular velocities, with
 * no behavior.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

public class Sphere {

	public float edgeLength = 3f;
	public double angularVelocityX = 0.015707963267948967;
	public double angularVelocityY = 0.018479956785822312;
	public double angularVelocityZ = 0.02026833970057931;
}
