/*
 * Lets players move between matching two-block stacks in one column. Standing on the configured
 * top block placed over the bottom block, a player sneaks to go to the nearest stack below or
 * jumps to go to the nearest one above. Block types and scan distance are read from config when
 * the listener is built, and the constructor registers the listener itself. isCorrectOrder checks
 * the stand, a scan finds a target, and freePlaceforTeleport decides whether the player fits.
 */
package com.tellevik.vessentials;

import com.tellevik.vessentials.configfiles.Sounds;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.material.Step;

public class Elevator implements Listener {

	private vEssentials plugin = vEssentials.getInstance();
	
	private final Material blockBelow,blockAbove;
	private final int distance;
	
	public Elevator()
	{
		final String path = "vessentials.elevator.";
		
		// An unknown material name makes Material.valueOf throw IllegalArgumentException, so
		// construction fails before the listener is registered.
		blockAbove = Material.valueOf(plugin.getConfig().getString(path + "block_above"));
		blockBelow = Material.valueOf(plugin.getConfig().getString(path + "block_below"));
		distance = plugin.getConfig().getInt(path + "distance");
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Returns 0 for thin top blocks (carpet, slab, plate, step), whose block sits at the player's
	 * feet position, and 1 for full blocks, which sit one below it.
	 */
	private int locationDecrease()
	{
		if (blockAbove.name().contains("CARPET")||blockAbove.name().contains("_SLAB")||blockAbove.name().contains("_PLATE")||blockAbove.name().contains("STEP"))
		{
			return 0;
		}
		return 1;
	}
	
	private boolean isCorrectOrder(Location upperLocation)
	{
		// Example with a full top block: feet at y 65 check y 64 for the top block and y 63 for
		// the bottom one.
		if (upperLocation.clone().add(0, -locationDecrease(), 0).getBlock().getType() == blockAbove && upperLocation.clone().add(0, -1-locationDecrease(), 0).getBlock().getType() == blockBelow)
		{
			return true;
		}
		return false;
	}
	
	private Location scanForBlocksDown(Location loc)
	{
		// Checks offsets -1 to -(distance-1), nearest first. A distance of 1 or less checks
		// nothing and returns null.
		for (int y = -1; y > -distance;y--)
		{
			Location temp = loc.clone();
			temp.add(0, y, 0);
			if (isCorrectOrder(temp))
			{
				return temp;
			}
		}
		return null;
	}
	
	private Location scanForBlocksUp(Location loc)
	{
		for (int y = 1; y < distance;y++)
		{
			Location temp = loc.clone();
			temp.add(0, y, 0);
			if (isCorrectOrder(temp))
			{
				return temp;
			}
		}
		return null;
	}
	
	private boolean freePlaceforTeleport(Location loc,Location playerLoc)
	{
		if (locationDecrease() == 0)
		{
			//if player's y cords has a .5 decimal or higher you need one block extra to go up
			//this occurs if player stands on Step,slabs or similar blocks.
			double blockHeight =  playerLoc.getY() - (int)playerLoc.getY();
			if (blockHeight >= 0.5)
			{
				//Player stands on block which requires an extra block to fit in
				if (loc.clone().add(0, 1, 0).getBlock().getType() == Material.AIR)
				{
					if (loc.clone().add(0, 2, 0).getBlock().getType() == Material.AIR)
					{
						return true;
					}
					else if (loc.clone().add(0, 2, 0).getBlock().getType().name().contains("STEP")||loc.clone().add(0, 2, 0).getBlock().getType().name().contains("SLAB"))
					{
						Block b = loc.clone().add(0, 2, 0).getBlock();
						// Raw data gives the slab half. An inverted, top-half slab at head height
						// still leaves room.
						Step step = new Step(b.getType(),b.getState().getRawData());
						if (step.isInverted())
						{
							return true;
						}else{
							return false;
						}
					}
				}else
				{
					return false;
				}
			}else{
				if (loc.clone().add(0, 1, 0).getBlock().getType() == Material.AIR)
				{
					return true;
				}else
				{
					return false;
				}	
			}
		}
		// For a full top block, the target block and the one above it must both be air, giving a
		// two-block space.
		if (loc.clone().add(0, locationDecrease(), 0).getBlock().getType() == Material.AIR&&loc.getBlock().getType() == Material.AIR)
		{
			return true;
		}else{
			return false;
		}	
	}
	
	private void elevatorTeleport(Location loc,Player p)
	{
		if (freePlaceforTeleport(loc, p.getLocation()))
		{
			// Centres on the block and keeps the player's fractional height and facing, so a
			// player standing 0.5 into a slab arrives 0.5 above the target block's base.
			p.teleport(loc.getBlock().getLocation().add(0.5, p.getLocation().getY() - p.getLocation().getBlockY(), 0.5).setDirection(p.getLocation().getDirection()));
			p.getWorld().playSound(loc, Sounds.ELEVATOR_USE, 0.7f, 0.2f);
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void sneak(PlayerToggleSneakEvent e)
	{
		if (e.isSneaking()&&isCorrectOrder(e.getPlayer().getLocation()))
		{
			// Starting two below the feet, the first candidate is three below, so the player's own
			// position is never matched.
			Location elev = scanForBlocksDown(e.getPlayer().getLocation().add(0, -2, 0));
			if (elev != null)
			{
				elevatorTeleport(elev, e.getPlayer());
			}
		}
	}
	
	// a vertical motion between 0.41 and 0.43 marks the start of a jump
	@EventHandler(priority = EventPriority.NORMAL)
	public void jump(PlayerMoveEvent e)
	{
		if (((CraftPlayer)e.getPlayer()).getHandle().motY < 0.43&&((CraftPlayer)e.getPlayer()).getHandle().motY > 0.41)
		{
			if (isCorrectOrder(e.getPlayer().getLocation()))
			{
				Location elev = scanForBlocksUp(e.getPlayer().getLocation().add(0, 2, 0));
				if (elev != null)
				{
					elevatorTeleport(elev, e.getPlayer());
				}
			}	
		}
	}
}
