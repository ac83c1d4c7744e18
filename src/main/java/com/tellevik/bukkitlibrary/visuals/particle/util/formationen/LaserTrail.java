/*
 * Draws a straight particle line from a location along its view direction, one particle per block
 * step. It stops at the first block that is not air, or after 100 blocks. It is built with
 * intervall 0 and has no time check, so each run redraws the whole line once.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.BlockIterator;

public class LaserTrail extends ParticleBuilder {
	protected Location loc;

	public LaserTrail(ParticleEff particle, Location loc) {
		super(particle, 0);
		this.loc = loc;
	}
	
	public void setNotecolor(ParticleColorUtil.EnumNoteColor noteColor){
		setNoteColor(noteColor);
	}
	
	public void setolor(Color color){
		setColor(color);
	}

	@Override
	public void run() {
		// Walks the blocks along loc's direction up to a distance of 100, with no vertical offset.
		BlockIterator iterator = new BlockIterator(loc.getWorld(), loc.toVector(), loc.getDirection(), 0, 100);
		Location loctemp = loc.clone();
		// step along the view direction until a non-air block is hit
		while (iterator.hasNext()) {
			// add changes loctemp itself, so the point moves one direction length further for each
			// block visited.
			Location point = loctemp.add(loctemp.getDirection());
			Block block = iterator.next();
			// The loop breaks before sending, so no particle is drawn inside the hit block.
			if (block.getType() != Material.AIR)break;

				setLocation(point);
				ValuesCalculate();
				sendAll(Bukkit.getOnlinePlayers());

		}
	}
}
