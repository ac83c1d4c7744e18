/*
 * Sends the particle at one fixed location, or at every location of a list, to every online player
 * on each run, until intervall seconds have passed.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class atLocation extends ParticleBuilder {
	Location loc;
	long st = System.currentTimeMillis();
	double i = 0;
	List<Location> list;

	public atLocation(Location loc, ParticleEff particle, int intervall) {
		super(particle, intervall);
		this.loc = loc;
	}

	public atLocation(List<Location> list, ParticleEff particle, int intervall) {
		super(particle, intervall);
		this.list = list;
	}

	@Override
	public void run() {
		if (System.currentTimeMillis() > st + (1000 * intervall)) {
			this.cancel();
			return;
		}
		// The list constructor leaves loc null and the other leaves list null, so this check picks
		// whichever was given; an empty list sends nothing.
		if (list != null) {
			for (Location loc : list) {
				setLocation(loc);
				ValuesCalculate();
				sendAll(Bukkit.getOnlinePlayers());
			}
		} else {
			setLocation(loc);
			ValuesCalculate();
			sendAll(Bukkit.getOnlinePlayers());
		}
	}
}
