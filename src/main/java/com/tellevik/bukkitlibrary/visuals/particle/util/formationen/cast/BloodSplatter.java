/*
 * Sprays block-crack particles from a player's chest as a repeating task. Each run picks redstone
 * or nether wart block as the texture, aims just below the eyes and sends a random burst to every
 * online player. The task cancels itself once intervall seconds have passed.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class BloodSplatter extends ParticleBuilder {

    protected static final ParticleEff particleEff = ParticleEff.BLOCK_CRACK;
    protected final Material[] blood = new Material[]{Material.REDSTONE_BLOCK, Material.NETHER_WART_BLOCK};
    protected Random random = new Random();
    protected Player target;

    public BloodSplatter(Player target,int intervall) {
        super(particleEff,intervall);
        this.target = target;

    }

    /**
     * Set when the instance is created, so the seconds are counted from construction, not from
     * scheduling.
     */
    long st = System.currentTimeMillis();

    @Override
    public void run() {
        if (System.currentTimeMillis()>st+1000*intervall) {
            cancel();
            return;
        }
        setParticleData(new ParticleColorUtil.ParticleData(blood[random.nextInt(blood.length)],(byte) 0));
        Location loc = target.getEyeLocation().subtract(0, 0.6, 0);
        setLocation(loc);
        setSpeed(0.1f);
        // nextInt(11) gives 0 to 10 particles, so a run may show none.
        setAmount(random.nextInt(11));
        ValuesCalculate();
        sendAll(Bukkit.getOnlinePlayers());
    }
}
