/*
 * Handles the storm, sun and rain commands for players. Console senders get a must-be-a-player
 * message. Players without ess.weather get a no-permission message and an error effect. Otherwise
 * the command name decides how the weather of the player's current world is set, after a
 * confirmation message and sound.
 */
package com.tellevik.vessentials.timeandweather;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Messages.PREFIX + Messages.CONSOLE_BEPLAYER);
			return true;
		}
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("ess.weather")){
			p.sendMessage(Messages.PREFIX + Messages.NO_PERMISSION);
			Visuals.playError(p);
			return true;
		}
		
		// The registered command name picks the branch, and cmdlabel and args are never read. Any
		// other name falls through and still returns true.
		if(cmd.getName().equalsIgnoreCase("storm")){
			p.sendMessage(Messages.PREFIX + Messages.WEATHER_CHANGED);
			Visuals.playSound(p, Sounds.WEATHER_CHANGE);
			p.getWorld().setStorm(true);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("sun")){
			p.sendMessage(Messages.PREFIX + Messages.WEATHER_CHANGED);
			Visuals.playSound(p, Sounds.WEATHER_CHANGE);
			p.getWorld().setStorm(false);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("rain")){
			p.sendMessage(Messages.PREFIX + Messages.WEATHER_CHANGED);
			Visuals.playSound(p, Sounds.WEATHER_CHANGE);
			p.getWorld().setStorm(true);
			// Unlike the storm branch, this one also turns thundering on.
			p.getWorld().setThundering(true);
			return true;
		}
		return true;
	}
}
