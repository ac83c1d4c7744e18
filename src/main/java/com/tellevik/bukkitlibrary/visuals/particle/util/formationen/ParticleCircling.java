/*
 * Circles two particles one block above a player, or above a fixed location when no player is
 * given, and advances their angle on each run until intervall seconds have passed.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.MathUtils;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ParticleCircling extends ParticleBuilder {
	float step = 0;
	
	protected Player p;
	protected Location loc;
	long st = System.currentTimeMillis();

	public ParticleCircling(Player p, ParticleEff particle,  int intervall) {
		super(particle, intervall);
		this.p = p;
	}
	
	public ParticleCircling(Location loc, ParticleEff particle,  int intervall) {
		super(particle, intervall);
		this.loc = loc;
	}
	
	@Override
	public void run() {
		if(System.currentTimeMillis() > st+(1000 * intervall)){
			this.cancel();
			return;
		}
		// A player-based instance follows the player's current position; the location constructor
		// leaves p null.
		Location location = p == null?loc:p.getLocation();
		for (int i = 0; i < 2; i++) {
			double inc = (2 * Math.PI) / 100;
			double toAdd = 0;
			// The second particle starts 3.5 radians ahead of the first.
			if(i == 1){
				toAdd = 3.5;
			}
			double angle = step * inc + toAdd;
			Vector v = new Vector();
			v.setX(Math.cos(angle));
			v.setZ(Math.sin(angle));
			// Each unit-circle point goes through MathUtils.rotateAroundAxisZ with a different
			// value (180 or 90), so the two circles are drawn with different rotations about Z.
			if(i==0){
				MathUtils.rotateAroundAxisZ(v, 180);
			}else{
				MathUtils.rotateAroundAxisZ(v, 90);	
			}
			setLocation(location.clone().add(0, 1, 0).add(v));
			ValuesCalculate();
			sendAll(Bukkit.getOnlinePlayers());
		}
		
		// Adds 3 steps of 2π/100 per run, so a full circle takes about 34 runs.
		step = step + 3f;
	}

	
}
