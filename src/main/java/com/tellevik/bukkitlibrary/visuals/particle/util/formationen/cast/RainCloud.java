/*
 * Each run shows 10 cloud particles above a player (3 blocks over the feet) or at a fixed location
 * to all online players. When rain is set, it first adds one water drip. The task ends intervall
 * seconds after construction.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class RainCloud extends ParticleBuilder {

	protected Player p;
	protected boolean rain;
	protected Location loc;
	public RainCloud(Player p, int intervall,boolean rain) {
		super(ParticleEff.CLOUD, intervall);

		this.p = p;
		this.rain = rain;
	}
	
	public RainCloud(Location loc, int intervall,boolean rain) {
		super(ParticleEff.CLOUD, intervall);

		this.loc = loc;
		this.rain = rain;
	}

	long st = System.currentTimeMillis();

	@Override
	public void run() {
		if (System.currentTimeMillis() > st + 1000 * intervall) {
			cancel();
			return;
		}
		// A null player means the location constructor was used.
		Location location = p == null ? loc : p.getLocation().add(0, 3, 0);
		if (rain) {
			particleEff = ParticleEff.DRIP_WATER;
			setLocation(location);
			setAmount(1);
			setOffsetX(0.25F);
			setOffsetY(0.05F);
			setOffsetZ(0.25F);
			ValuesCalculate();
			sendAll(Bukkit.getOnlinePlayers());
		}
		// Effect and offsets are set again here because the rain branch above replaced them with
		// the drip settings.
		particleEff = ParticleEff.CLOUD;
		setLocation(location);
		setAmount(10);
		setOffsetX(0.5F);
		setOffsetY(0.1F);
		setOffsetZ(0.5F);
		ValuesCalculate();
		sendAll(Bukkit.getOnlinePlayers());
	}
}
