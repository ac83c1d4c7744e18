/*
 * Repeating task that shows block-crack particles of a chosen material just above a fixed location
 * to all online players. It cancels itself after intervall seconds, counted from construction.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ChunkClaim extends ParticleBuilder{

	protected static final ParticleEff particleEff = ParticleEff.BLOCK_CRACK;
	protected final Material[] blood = new Material[]{Material.REDSTONE_BLOCK,Material.NETHER_WART_BLOCK};
	protected Player p;
	protected Material mat;
	protected Location loc;
	public ChunkClaim(Player p, Location loc ,int intervall,Material mat) {
		super(particleEff,intervall);
		this.p = p;
		this.mat = mat;
		this.loc = loc;
	}
	
	long st = System.currentTimeMillis();
	
	@Override
	public void run() {
		if (System.currentTimeMillis()>st+1000*intervall) {
            cancel();
            return;
        }
		setParticleData(new ParticleColorUtil.ParticleData(mat,(byte) 0));
        // Cloned before raising by 0.2 so the stored location stays the same across runs.
        Location temploc = loc.clone().add(0,0.2,0);
        setLocation(temploc);
        setSpeed(0.5f);
        // A fixed burst of 11 particles at speed 0.5 on every run.
        setAmount(11);
        ValuesCalculate();
        sendAll(Bukkit.getOnlinePlayers());
	}
}
