/*
 * Draws a ring of 20 particles of radius 0.3 two blocks above a fixed location on each run, shown
 * to every online player, until intervall seconds have passed. Its start angle is turned by
 * degress. Each offset passes through MathUtils.rotateVector with a value chosen by the block face
 * before being added to the centre.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.MathUtils;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.util.Vector;

public class Scheibe extends ParticleBuilder {
	Location loc;

	long st = System.currentTimeMillis();
	BlockFace blockFace;
	double radius = 0.3;
	int amount = 20;
	int degress;
	
	public Scheibe(Location loc,BlockFace blockFace, int degress, ParticleEff particle, int intervall) {
		super(particle, intervall);
		this.loc = loc;
		this.blockFace = blockFace;
		this.degress = degress;
	}

	@Override
	public void run() {
		if(System.currentTimeMillis() > st+(1000 * intervall)){
			this.cancel();
			return;
		}
			Location center = loc.clone().add(0, 2, 0);
			for (int i = 0; i < amount; i++) {
				// degress is in degrees and only shifts where the ring starts; for example 90 puts
				// point 0 at angle π/2, offset about (0, 0, 0.3).
				double angle = Math.toRadians(degress) + i * (2 * Math.PI) / amount;
				Vector v = new Vector();
				v.setX(Math.cos(angle) * radius);
				v.setZ(Math.sin(angle) * radius);
				
				double x = 0;
				double z = 0;
				// UP, DOWN and unnamed faces pass 0 for both values; EAST/WEST give 1.5 on Z and
				// NORTH/SOUTH give 1.5 on X.
				if((blockFace == BlockFace.UP) || (blockFace == BlockFace.DOWN)){
				}else if((blockFace == BlockFace.EAST) || (blockFace == BlockFace.WEST)){
					x = 0;
					z = 1.5;
				}else if((blockFace == BlockFace.NORTH) ||(blockFace == BlockFace.SOUTH) ){
					z = 0;
					x = 1.5;
				}
				
				MathUtils.rotateVector(v, x, 0, z);
				// The centre is cloned for each point so the offsets never build up.
				setLocation(center.clone().add(v));
				ValuesCalculate();
				sendAll(Bukkit.getOnlinePlayers());
			}

	}

	
	
	
}
