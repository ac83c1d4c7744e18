/*
 * Moves a single particle around a circle of radius 1.1 about a player or fixed location, one
 * position per run, until intervall seconds have passed. Meanwhile its height bounces between 0
 * and about 2 blocks. The height, direction flag and angle step are kept in fields across runs.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Sparks extends ParticleBuilder {
	boolean up;
	float height;
	int step;
	Player p;
	Location loc;

	long st = System.currentTimeMillis();

	public Sparks(Player p, ParticleEff particle,  int intervall) {
		super(particle, intervall);
		this.p = p;
	}
	
	public Sparks(Location loc, ParticleEff particle,  int intervall) {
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
			// bounce the height between 0 and 2
			if (up){
				// A run that reaches a limit only flips the direction and leaves the height
				// unchanged. The first run starts at height 0 going down, so it just switches to
				// up. Each climb of 0.05 per run takes about 40 runs.
				if (height < 2){
					height = (float) (height + 0.05);
				}else{
					up = false;
				}
			}else{
				if (height > 0) {
					height = (float) (height - 0.05);
				}else{
					up = true;
				}
			}
			double inc = (2 * Math.PI) / 100;
			double angle = step * inc;
			Vector v = new Vector();
			v.setX(Math.cos(angle)*1.1);
			v.setZ(Math.sin(angle)*1.1);
			setLocation(location.clone().add(v).add(0,height,0));
			setSpeed(0);
			setAmount(1);
			ValuesCalculate();
			sendAll(Bukkit.getOnlinePlayers());
		// Adds 4 steps of 2π/100 per run, so the particle completes a full circle every 25 runs.
		step = (step + 4);
	}
	
}
