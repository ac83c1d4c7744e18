/*
 * Draws a rising column of white particle rings on its own thread. Each loop pass plays one ring,
 * raises the height and sleeps, until the height passes 3.0 or stop() clears the flag.
 */
package com.tellevik.vessentials.utils.visuals;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.Rings;
import com.tellevik.vessentials.vEssentials;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;

public class TeleportRings implements Runnable {

	private Thread thread;
	
	private boolean running;
	
	private double height = 0.0;
	
	private Location loc;
	
	public TeleportRings(final Location loc) {
		this.thread = new Thread(this);
		this.loc = loc;
	}
	
	public void start() {
		this.running = true;
		// A Thread can be started only once, so a second start() call throws
		// IllegalThreadStateException.
		if (this.running) this.thread.start();
	}
	
	public boolean isRunning() {
		return this.running;
	}
	
	public void stop() {
		this.running = false;
	}

	@Override
    public void run() {	        
        while (this.running) {
        	// Height runs 0, 0.25, … 3.0, so 13 rings play about 83 ms apart (roughly one second)
        	// before 3.25 ends the loop.
        	if (this.height > 3.0) {
        		this.stop();
        		break;
        	}
        	
    	    // Subtracting one puts the first ring one block below loc and the last ring two blocks
    	    // above it.
    	    Rings ring = new Rings(this.loc.clone().add(0, this.height - 1, 0), BlockFace.UP, 180, ParticleEff.CRIT_MAGIC, 1);
    	    ring.setColor(Color.WHITE);
    	    ring.play(vEssentials.getInstance());
        	
        	this.height += 0.25;
        	
        	try {
        		Thread.sleep(83);
        	} catch (InterruptedException e) {
        		e.printStackTrace();
           }
        }
    }
	
}
