/*
 * Sends one note particle of a fixed note colour at a fixed location to every online player on
 * each run, until intervall seconds have passed since construction.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util.formationen;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleBuilder;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ColorNote extends ParticleBuilder{
	protected final ParticleEff particle;
	protected Player p;
	protected Location loc;
	long st = System.currentTimeMillis();
	protected ParticleColorUtil.EnumNoteColor notecolor;

	public ColorNote(Location loc, ParticleEff particle, ParticleColorUtil.EnumNoteColor notecolor,int intervall) {
		super(particle,intervall);
		this.loc = loc;
		this.particle = particle;
		this.notecolor = notecolor;
	}
	
	
	@Override
	public void run() {
		// An intervall of zero or less skips the time limit, so this method never cancels the task
		// itself.
		if (intervall > 0 && System.currentTimeMillis() > st + (1000 * intervall)) {
			this.cancel();
			return;
		}
		setLocation(loc);
		// The note colour is set again on every run before ValuesCalculate, so it is in place
		// before the values are computed and sent.
		setNoteColor(notecolor);
		ValuesCalculate();
		sendAll(Bukkit.getOnlinePlayers());
	}
}
