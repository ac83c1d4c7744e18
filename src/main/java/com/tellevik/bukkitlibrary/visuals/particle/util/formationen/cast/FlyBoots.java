/*
 * Adds a smoke trail, with the odd flame, to a player while they fly. Each run checks that the
 * player is flying and allowed to fly, then stops the task otherwise. Each burst reuses the
 * builder's shared effect, location, amount and speed, so all four are set and ValuesCalculate is
 * called before each sendAll.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FlyBoots extends ParticleBuilder{

	
	protected Player p;
	protected boolean fire;
	
	public FlyBoots(Player p,boolean fire) {
		super(ParticleEff.SMOKE_LARGE,1);
		this.p = p;
		this.fire = fire;
	}
	long st = System.currentTimeMillis();
	Random r = new Random();
	@Override
	public void run() {
		if (p.isFlying() && p.getAllowFlight()) {
			Location footLocation = p.getLocation().add(0, -0.5, 0);
			// Gives about a one-in-100 chance per run, and only when fire was requested at
			// construction.
			if (fire && r.nextInt(100) == 10) {
	        	particleEff = ParticleEff.FLAME;
	        	setLocation(footLocation);
	            setAmount(2);
	            setSpeed(0f);
	            ValuesCalculate();
	            sendAll(Bukkit.getOnlinePlayers());
	        }
			particleEff = ParticleEff.SMOKE_NORMAL;
			setLocation(p.getLocation());
            setAmount(5);
            setSpeed(0f);
            ValuesCalculate();
            sendAll(Bukkit.getOnlinePlayers());
            // The large smoke goes half a block below the player, at the same spot as the flames.
            particleEff = ParticleEff.SMOKE_LARGE;
			setLocation(footLocation);
            setAmount(2);
            setSpeed(0f);
            ValuesCalculate();
            sendAll(Bukkit.getOnlinePlayers());
		}
		else {
			// Ends the repeating task as soon as the player lands or loses flight permission, so a
			// new FlyBoots is needed to restart the trail.
			cancel();
		}
	}
}
