/*
 * Draws a spiral that narrows as it rises above a player or fixed location, six points per run,
 * until intervall seconds have passed. Radius and height live in fields, so the spiral continues
 * across runs. On reaching the top it restarts at the base and marks a tip particle 3 blocks up.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class SpiralPyramid extends ParticleBuilder {
	int step = 0;
	float stepY = 0;
	float radius = 1.5f;
	Player p;
	Location loc;
	long st = System.currentTimeMillis();

	public SpiralPyramid(Player p, ParticleEff particle,  int intervall) {
		super(particle, intervall);
		this.p = p;
	}
	
	public SpiralPyramid(Location loc, ParticleEff particle,  int intervall) {
		super(particle, intervall);
		this.loc = loc;
	}
	
	@Override
	public void run() {
		if(System.currentTimeMillis() > st+(1000 * intervall)){
			this.cancel();
			return;
		}
		Location location = p == null?loc:p.getLocation();
			for (int i = 0; i < 6; i++) {
				double inc = (2 * Math.PI) / 100;
				// The angle follows height stepY plus index i, so the six points of one run are 1
				// radian apart.
				double angle = step * inc + stepY + i;
				Vector v = new Vector();
				v.setX(Math.cos(angle) * radius);
				v.setZ(Math.sin(angle) * radius);

				// location is shifted here and shifted back below, so the base point ends each
				// step unchanged.
				setLocation(location.add(v).add(0, stepY, 0));
				setSpeed(0);
				setAmount(1);

				ValuesCalculate();
				sendAll(Bukkit.getOnlinePlayers());

				location.subtract(v).subtract(0, stepY, 0);
				// narrow and rise until the top is reached, then restart and mark the tip
				if (stepY < 3) {
					radius = (float) (radius - 0.022);
					stepY = (float) (stepY + 0.045);
				} else {
					stepY = 0;
					step = 0;
					radius = 1.5f;
					setLocation(location.clone().add(0, 3, 0));
					ValuesCalculate();
					sendAll(Bukkit.getOnlinePlayers());
				}
			}
	}
}
