/*
 * Draws a snow spiral that rises and narrows above a player (3 blocks over the feet) or above a
 * fixed location, sending six particles per run to all online players. The fields step, stepY and
 * radius carry the spiral from one run to the next. At the top they reset, and a 48-particle burst
 * with a sound marks the end of each climb. The task stops after intervall seconds.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Frosti extends ParticleBuilder{

	protected static ParticleEff particle = ParticleEff.SNOW_SHOVEL;
	protected int step = 0;
	protected float stepY = 0;
	protected float radius = 1.5F;
	protected Player p; 
		protected Location loc;
	public Frosti(Player p,int intervall) {
		super(particle,intervall);
		this.p = p;
	}
	
	public Frosti(Location loc,int intervall) {
		super(particle,intervall);
		this.loc = loc;
	}
	long st = System.currentTimeMillis();
	
	@Override
	public void run() {
		if (System.currentTimeMillis() > st+1000 * intervall)
		{
			cancel();
			return;
		}
		for (int i = 0; i < 6; i++) {
			Location location = p == null ? loc : p.getLocation().add(0, 3, 0);

			double inc = (2 * Math.PI) / 100;
			// Adding i radians spreads the six particles around the ring. stepY also feeds the
			// angle, so the spiral turns as it rises.
			double angle = step * inc + stepY + i;
			
			Vector v = new Vector();
	        v.setX(Math.cos(angle) * radius);
	        v.setZ(Math.sin(angle) * radius);
			
			particleEff = particle;
			setLocation(location.add(v).add(0, stepY, 0));
            setSpeed(0f);
            setAmount(1);
            ValuesCalculate();
            sendAll(Bukkit.getOnlinePlayers());
            // Undoes the in-place add. This matters when the stored loc is used, since
            // Location.add changes that object.
            location.subtract(v).subtract(0, stepY, 0);
            // Each particle lowers radius by 0.022 and raises height by 0.045, so about 67
            // particles climb from 0 to 3, leaving a radius near 0.03.
            if (stepY < 3)
            {
                radius -= 0.022;
                stepY += 0.045;
            }else{
                stepY = 0;
                step = 0;
                radius = 1.5F;
                location.getWorld().playSound(location, Sound.BLOCK_SNOW_BREAK, 0.5F, 1.5F);
                
                setLocation(location.clone().add(0, 3, 0));
	            setSpeed(0.3f);
	            setAmount(48);
	            ValuesCalculate();
	            sendAll(Bukkit.getOnlinePlayers());
	        }
		}
	}
}
