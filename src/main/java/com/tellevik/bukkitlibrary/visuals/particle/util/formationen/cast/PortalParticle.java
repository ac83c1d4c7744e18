/*
 * Repeating task that sends one magic-crit particle at speed 0.1 to every online player at each
 * location in the given list. It stops after intervall seconds, counted from construction.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PortalParticle extends ParticleBuilder {

	protected static final ParticleEff mCrit = ParticleEff.MAGIC_CRIT;
	protected static final ParticleEff spell = ParticleEff.SPELL_MOB;
	protected static final ParticleEff splash = ParticleEff.WATER_SPLASH;

	protected Random random = new Random();
	protected Player p;
	protected List<Location> list;

	public PortalParticle(Player p, int intervall,List<Location> list) {
		super(mCrit, intervall);
		this.list = list;
		this.p = p;

	}

	long st = System.currentTimeMillis();

	@Override
	public void run() {
		if (System.currentTimeMillis() > st + 1000 * intervall) {
			cancel();
			return;
		}
		// An empty list sends nothing. The caller's list reference is kept, so changes to it show
		// in later runs.
		for (Location loc : list) {
			setLocation(loc);
			setSpeed(0.1f);
			setAmount(1);
			ValuesCalculate();
			sendAll(Bukkit.getOnlinePlayers());
		}
	}

}
