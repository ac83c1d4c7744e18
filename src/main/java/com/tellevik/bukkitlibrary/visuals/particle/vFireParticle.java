/*
 * Each method builds one particle formation object, optionally sets its colour, then calls play
 * with the given plugin. The methods that take colours share one rule: for NOTE only the note
 * colour is applied and any Color is ignored, while for every other particle only the Color is
 * applied and the note colour is ignored. A null value means neither setter runs. The class holds
 * no state, so calls may come in any order, and each call creates a fresh formation.
 */
package com.tellevik.bukkitlibrary.visuals.particle;

import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.CirclingHelix;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.LaserTrail;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.ParticleCircling;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.ProjectileTrail;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.Rings;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.Scheibe;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.Sparks;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.SpiralPyramid;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.atLocation;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast.BloodSplatter;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast.ChunkClaim;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast.FlyBoots;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast.Frosti;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast.PortalParticle;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.cast.RainCloud;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.plugin.Plugin;

/**
 * Holds no fields, so one instance can serve any number of calls without setup.
 */
public class vFireParticle {
	
    /**
     * The BloodSplatter is created and played in one step and not returned, so the caller keeps no
     * handle to it.
     */
    public void bloodSplatter(Player target, Plugin plugin, int intervall) {
    	BloodSplatter b = new BloodSplatter(target, intervall);
		b.play(plugin);
    }
    
    /**
     * Same build-then-play pattern as bloodSplatter, with a Frosti built from the player and
     * intervall.
     */
    public void frosti(Player p, Plugin plugin, int intervall) {
    	Frosti f = new Frosti(p, intervall);
		f.play(plugin);
    }
    
    /**
     * Passes a fixed true as the third RainCloud argument, so callers cannot choose that value.
     */
    public void rainCloud(Player p, Plugin plugin, int intervall) {
    	RainCloud rc = new RainCloud(p, intervall, true);
		rc.play(plugin);
    }
    
    /**
     * Forwards the player, location, intervall and block material to ChunkClaim, keeping that
     * order.
     */
    public void chunkProtectBlock(Player p, Location loc, Plugin plugin, int intervall, Material mat) {
    	ChunkClaim bb = new ChunkClaim(p, loc, intervall, mat);
		bb.play(plugin);
	}
    
    /**
     * The constructor order differs from this method's: PortalParticle takes intervall before the
     * location list.
     */
    public void portalParticle(Player p, List<Location> list, Plugin plugin, int intervall) {
    	PortalParticle pp = new PortalParticle(p, intervall, list);
    	pp.play(plugin);
    }
    
    /**
     * Takes no intervall, and passes a fixed true to FlyBoots.
     */
    public void flyBoots(Player p, Plugin plugin) {
    	FlyBoots pp = new FlyBoots(p, true);
    	pp.play(plugin);
    }
    
    /**
     * Takes no intervall; the LaserTrail is built from the particle and the start location only.
     */
    public void laserTrail(ParticleEff particle, Plugin plugin, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
        LaserTrail lt = new LaserTrail( 
        		particle,
                loc);
        // optional:
        if (particle == ParticleEff.NOTE) {
        	// Example: NOTE with Color RED and a null noteColor reaches neither setter, so the RED
        	// is dropped.
        	if (noteColor != null) {
        		lt.setNoteColor(noteColor);
        	}
        } else if (color != null) {
            // Reached only for non-NOTE particles; any noteColor passed with them is ignored.
            lt.setColor(color);
        }
        lt.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin
    }
    
    /**
     * Same colour handling as laserTrail, but the trail is bound to the projectile instead of a
     * fixed location.
     */
    public void projectileTrail(ParticleEff particle, Plugin plugin, Projectile projectile, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
        ProjectileTrail pt = new ProjectileTrail( 
        		particle,
        		projectile);
        // optional:
        if (particle == ParticleEff.NOTE) {
        	if (noteColor != null) {
        		pt.setNoteColor(noteColor);
        	}
        } else if (color != null) {
        	pt.setColor(color);
        }
        pt.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin
    }
    	   
    /**
     * The ParticleCircling constructor takes the location first, the reverse of this method's
     * parameter order.
     */
    public void particleCircling(ParticleEff particle, Plugin plugin, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	ParticleCircling r = new ParticleCircling(loc, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			r.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		r.setColor(color);
    	}
    	r.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }
    
    /**
     * Same colour rule as the other methods, applied to a SpiralPyramid built from location,
     * particle and intervall.
     */
    public void spiralPyramid(ParticleEff particle, Plugin plugin, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	SpiralPyramid spk = new SpiralPyramid(loc, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			spk.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		spk.setColor(color);
    	}
    	spk.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }
    
    /**
     * Builds Sparks with the same location, particle and intervall arguments as spiralPyramid.
     */
    public void sparks(ParticleEff particle, Plugin plugin, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	Sparks sp = new Sparks(loc, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			sp.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		sp.setColor(color);
    	}
    	sp.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }
    
    /**
     * The only method here that returns its formation; the Rings is returned after play, so the
     * caller keeps a handle on it.
     */
    public Rings rings(ParticleEff particle, Plugin plugin, BlockFace blockFace, int degress, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	// blockFace and degress pass straight through, with no range or null check at this level.
    	Rings sp = new Rings(loc, blockFace ,degress, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			sp.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		sp.setColor(color);
    	}
    	sp.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin	
    	return sp;
    }
    
    /**
     * Takes the same arguments as rings but discards the Scheibe after playing it.
     */
    public void scheibe(ParticleEff particle, Plugin plugin, BlockFace blockFace, int degress, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	Scheibe sp = new Scheibe(loc, blockFace ,degress, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			sp.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		sp.setColor(color);
    	}
    	sp.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }
       
    /**
     * Follows the same build, colour, play sequence with a CirclingHelix.
     */
    public void circlingHelix(ParticleEff particle, Plugin plugin, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	CirclingHelix ch = new CirclingHelix(loc, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			ch.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		ch.setColor(color);
    	}
    	ch.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }
    
    /**
     * Overload for many positions: the whole list goes to the list-taking atLocation constructor
     * in one object, not one object per location.
     */
    public void onLocation(ParticleEff particle, Plugin plugin, int intervall, List<Location> list, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	atLocation ch = new atLocation(list, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			ch.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		ch.setColor(color);
    	}
    	ch.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }
    
    /**
     * Single-location overload; it differs from the list version only in the constructor it calls.
     */
    public void onLocation(ParticleEff particle, Plugin plugin, int intervall, Location loc, Color color, ParticleColorUtil.EnumNoteColor noteColor) {
    	atLocation ch = new atLocation(loc, particle, intervall);
    	if (particle == ParticleEff.NOTE) {
    		if (noteColor != null) {
    			ch.setNoteColor(noteColor);
    		}
    	} else if (color != null) {
    		ch.setColor(color);
    	}
    	ch.play(plugin); // plugin instance, type org.bukkit.plugin.Plugin

    }

}
