/*
 * Draws two interleaved particle strands that spiral upward and inward from a fixed location and
 * shows them to every online player. The whole figure turns a little on each run. Each strand
 * walks a cloned location point by point: it shifts the location out by a horizontal offset, sends
 * the particle, then shifts back before climbing. The rotation field carries the turn from one run
 * to the next, and the start time ends the effect.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class CirclingHelix extends ParticleBuilder{
	Location loc;

	long st = System.currentTimeMillis();

	double rotation = 0;

	public CirclingHelix(Location loc, ParticleEff particle, int intervall) {
		super(particle, intervall);
		this.loc = loc;
	}
	
	@Override
	public void run() {
		// Ends once more than intervall seconds (intervall*1000 ms) have passed since
		// construction.
		if(System.currentTimeMillis() > st+(1000 * intervall)){
			this.cancel();
			return;
		}
			Location location = loc.clone();
			Location location2 = location.clone();
			double radius = 1.1;
			double radius2 = 1.1;

			double particles = 100;
			// Step runs 0,4,...,96, giving 25 points each a 4/100 turn apart, one full turn. With
			// a 0.12 rise and 0.044 shrink per point, the strand climbs 3.0 blocks while the
			// radius falls from 1.1 to about 0.
			for (int step = 0; step < particles;step = step + 4) {
				double inc = (2 * Math.PI) / particles;
				double angle = step * inc + rotation;
				Vector v = new Vector();
				v.setX(Math.cos(angle) * radius);
				v.setZ(Math.sin(angle) * radius);
				
				setLocation(location.add(v));
				ValuesCalculate();
				sendAll(Bukkit.getOnlinePlayers());

				// Undo the horizontal offset so only the climb stays on the shared location.
				location.subtract(v);
				location.add(0, 0.12, 0);
				radius = radius - 0.044f;
			}

			// second strand, offset in phase
			for (int step = 0; step < particles;step = step + 4) {
				double inc = (2 * Math.PI) / particles;
				// The extra 3.5 radians puts the second strand roughly opposite the first.
				double angle = step * inc + rotation + 3.5;
				Vector v = new Vector();
				v.setX(Math.cos(angle) * radius2);
				v.setZ(Math.sin(angle) * radius2);

				setLocation(location2.add(v));
				ValuesCalculate();
				sendAll(Bukkit.getOnlinePlayers());
				
				
				location2.subtract(v);
				location2.add(0, 0.12, 0);
				radius2 = radius2 - 0.044f;
			}
			// Adds 0.05 radians per run, which spins both strands over time.
			rotation = rotation+0.05;
	}

}
