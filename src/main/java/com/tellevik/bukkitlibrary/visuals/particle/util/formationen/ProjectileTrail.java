/*
 * Follows a projectile, sending one particle at its current position to every online player on
 * each run. It cancels itself once the projectile is dead or on the ground, or 60 seconds after
 * construction.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Projectile;

public class ProjectileTrail extends ParticleBuilder{
	Projectile projectile;
	public ProjectileTrail(ParticleEff particle, Projectile projectile) {
		// The super call gets an intervall of 10, but run uses its own fixed 60-second limit.
		super(particle, 10);
		this.projectile = projectile;
	}

	long st = System.currentTimeMillis();
	
	public void setNotecolor(ParticleColorUtil.EnumNoteColor noteColor){
		setNoteColor(noteColor);
	}
	
	public void setolor(Color color){
		setColor(color);
	}

	@Override
	public void run() {
		// Checked first so a landed or removed projectile leaves no further particles.
		if(projectile.isDead() || projectile.isOnGround()){
			this.cancel();
			return;
		}
		if(System.currentTimeMillis() > st+(1000*60)){
			this.cancel();
			return;
		}
		Location loc = projectile.getLocation();
		setLocation(loc);
		ValuesCalculate();
		sendAll(Bukkit.getOnlinePlayers());

	}
}
