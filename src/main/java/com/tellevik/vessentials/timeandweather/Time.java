/*
 * Handles the day, night and privatetime player commands: console senders are turned away, each
 * command checks its permission, then either changes the whole world's clock or only the calling
 * player's clock, and confirms with a message and a sound.
 */
package com.tellevik.vessentials.timeandweather;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Time implements CommandExecutor{
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		// Returning true even on rejection keeps Bukkit from printing the command's usage text.
		if(!(sender instanceof Player)){
			sender.sendMessage(Messages.PREFIX + Messages.CONSOLE_BEPLAYER);
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("day")){
			if(!p.hasPermission("ess.time")){
				p.sendMessage(Messages.PREFIX + Messages.NO_PERMISSION);
				Visuals.playError(p);
				return true;
			}
			
			// This changes the time for everyone in the player's world; the world-wide commands
			// share the ess.time permission.
			p.getWorld().setTime(0);
			p.sendMessage(Messages.PREFIX + Messages.TIME_CHANGED);
			Visuals.playSound(p, Sounds.TIME_CHANGE);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("night")){
			if(!p.hasPermission("ess.time")){
				p.sendMessage(Messages.PREFIX +Messages.NO_PERMISSION);
				Visuals.playError(p);
				return true;
			}
			
			p.getWorld().setTime(18000);
			p.sendMessage(Messages.PREFIX + Messages.TIME_CHANGED);
			Visuals.playSound(p, Sounds.TIME_CHANGE);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("privatetime")){
			if(!p.hasPermission("ess.time.private")){
				p.sendMessage(Messages.PREFIX + Messages.NO_PERMISSION);
				Visuals.playError(p);
				return true;
			}
			
			if(args.length == 0){
				// Every private branch passes true as relative, so Bukkit keeps the player's clock
				// tied to the world clock instead of freezing it.
				p.setPlayerTime(p.getWorld().getTime(), true);
				p.sendMessage(Messages.PREFIX + Messages.TIME_PRIVATE_CHANGED);
				Visuals.playSound(p, Sounds.TIME_CHANGE);
				return true;
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("day")){
					p.setPlayerTime(0L, true);
					p.sendMessage(Messages.PREFIX + Messages.TIME_PRIVATE_CHANGED);
					Visuals.playSound(p, Sounds.TIME_CHANGE);
					return true;
				}else if(args[0].equalsIgnoreCase("night")){
					p.setPlayerTime(18000L, true);
					p.sendMessage(Messages.PREFIX + Messages.TIME_PRIVATE_CHANGED);
					Visuals.playSound(p, Sounds.TIME_CHANGE);
					return true;
				}
			}
			
			// Reached with one argument other than day or night, or with two or more; only args[0]
			// is read, so "/privatetime 6000 x" sets 6000 and "/privatetime abc" reports an
			// invalid integer.
			int time = 0;
			try{
				time = Integer.parseInt(args[0]);
			}catch(Exception e){
				p.sendMessage(Messages.PREFIX + Messages.INTEGER_INVALID);
				Visuals.playError(p);
				return true;
			}
			
			p.setPlayerTime(time, true);
			p.sendMessage(Messages.PREFIX + Messages.TIME_PRIVATE_CHANGED);
			Visuals.playSound(p, Sounds.TIME_CHANGE);
		}
		
		// Command names matching no branch also end here, returning true silently.
		return true;
	}
}
