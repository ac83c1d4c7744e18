/*
 * Sends one particle of a fixed Color at a fixed location to every online player on each run,
 * until intervall seconds have passed since construction.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ColorParticle extends ParticleBuilder{
	protected final ParticleEff particle;
	protected Player p;
	protected Location loc;
	long st = System.currentTimeMillis();
	protected Color color;

	public ColorParticle(Location loc, ParticleEff particle, Color color,int intervall) {
		super(particle,intervall);
		this.loc = loc;
		this.particle = particle;
		this.color = color;
	}
	
	@Override
	public void setColor(Color color){
		super.setColor(color);
	}

	
	@Override
	public void run() {
		// With intervall zero or less the time check is skipped, and run never cancels the task
		// itself.
		if (intervall > 0 && System.currentTimeMillis() > st + (1000 * intervall)) {
			this.cancel();
			return;
		}
		setLocation(loc);
		setColor(color);
		ValuesCalculate();
		sendAll(Bukkit.getOnlinePlayers());
	}
}
