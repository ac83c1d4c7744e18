/*
 * Implements /back and the cooldown teleport that home also uses. As a listener, it stores each
 * player's starting location in UserData before every teleport. /back reads that stored location
 * and passes it to teleportWithCooldown. That method either teleports at once, or adds a task to
 * the plugin worker that teleports after the configured cooldown unless the player goes offline or
 * leaves their starting block column first.
 */
package com.tellevik.vessentials.teleport;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.TaskMethod;
import com.tellevik.vessentials.utils.data.UserData;
import com.tellevik.vessentials.utils.visuals.Visuals;
import com.tellevik.vessentials.vEssentials;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportLastLocation implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		final Player p = (Player)sender;
		
		//BACK COMMAND
		if(cmd.getName().equalsIgnoreCase("back")){
			//CHECK FOR BACK PERMISSION
			if(!p.hasPermission("ess.back")){
				p.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
				Visuals.playError(p);
				return true;
			}
			//EXPLANATION
			if(args.length>0){
				p.sendMessage(Messages.PREFIX+Messages.TELEPORT_LAST_LOCATION_USAGE);
				Visuals.playExplanation(p);
				return true;
			}
			//CHECK THAT A LAST LOCATION IS KNOWN
			Location last = new UserData(p.getUniqueId()).getLastLocation();
			// Null means no teleport has been recorded for this player. Because onTeleport also
			// records the teleport made by /back, a second /back returns to where the first one
			// started.
			if(last == null){
				p.sendMessage(Messages.PREFIX+Messages.TELEPORT_LAST_LOCATION_UNKOWN);
				Visuals.playError(p);
				return true;
			}
			//TELEPORT THE PLAYER BACK
			teleportWithCooldown(p, last, Messages.TELEPORT_LAST_LOCATION, Sounds.TELEPORTATION);
			return true;
		}
		return true;
	}
	
	//TELEPORTATION WITH COOLDOWN METHOD (AS /SPAWN DOES IT, ALSO FOR /HOME)
	public static void teleportWithCooldown(final Player p, final Location location, final String message, final Sound sound) {
		//CHECK FOR TELEPORTATION COOLDOWN
		final int cooldown = vEssentials.getInstance().getConfig().getInt("vessentials.teleportation.cooldown");
		//IF COOLDOWN IS ACTIVE
		if(!p.hasPermission("ess.teleport.bypass") && cooldown > 0){
			p.sendMessage(Messages.PREFIX+Messages.TELEPORT_COOLDOWN_INFORMATION.replace("%time%", cooldown+""));
			// The clone keeps the starting position fixed while the player moves.
			final Location loc = p.getLocation().clone();
			//CREATE TASK
			vEssentials.getInstance().getWorker().addTask(cooldown, new TaskMethod() {
				@Override
				public boolean cancelled() {
					// Only block X and Z are compared, so turning, jumping or falling within the
					// same column does not cancel, but stepping into the next block does.
					if(!p.isOnline()) return true;
					if(loc.getBlockX() != p.getLocation().getBlockX() || loc.getBlockZ() != p.getLocation().getBlockZ()) return true;
					return false;
				}
				@Override
				public void onCancel() {
					p.sendMessage(Messages.PREFIX+Messages.TELEPORT_COOLDOWN_MOVED);
					Visuals.playError(p);
				}
				@Override
				public void onCall() {
					// This teleport also fires onTeleport, so the spot the player waited on
					// becomes the new last location.
					p.teleport(location);
					p.sendMessage(Messages.PREFIX+message);
					Visuals.playSound(p, sound);
				}
			});
		//COOLDOWN NOT ACTIVE
		}else{
			p.teleport(location);
			p.sendMessage(Messages.PREFIX+message);
			Visuals.playSound(p, sound);
		}
	}
	
	//TELEPORT EVENT
	@EventHandler
	public void onTeleport(PlayerTeleportEvent event){
		//SAVE THE LOCATION THE PLAYER CAME FROM
		new UserData(event.getPlayer().getUniqueId()).setLastLocation(event.getFrom());
	}
}
