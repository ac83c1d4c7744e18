package com.tellevik.vessentials.gamemode;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		Player player = (Player)sender;
		
		//FLY COMMAND
		if(cmd.getName().equalsIgnoreCase("fly")){
			//CHECK FOR FLY PERMISSION
			if(!hasPermission(player,"ess.fly")) return true;
			//EXPLANATION
			if(args.length>1){
				player.sendMessage(Messages.PREFIX+Messages.FLY_UNKNOWN_ARGS);
				Visuals.playError(player);
				return true;
			}
			//GET THE PLAYER TO CHANGE
			Player target = player;
			if(args.length==1){
				//CHECK FOR FLY OTHERS PERMISSION
				if(!hasPermission(player,"ess.fly.others")) return true;
				target = Bukkit.getPlayer(args[0]);
				//CHECK THAT THE PLAYER IS ONLINE
				if(target == null){
					player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
					Visuals.playError(player);
					return true;
				}
			}
			//TOGGLE FLY MODE
			if(target.getAllowFlight()){
				target.setAllowFlight(false);
				target.setFlying(false);
				//SEND FEEDBACK
				target.sendMessage(Messages.PREFIX+Messages.FLY_CHANGE_OFF);
				//PLAY SOUND
				Visuals.playSound(target, Sounds.FLY_CHANGE_OFF);
			}else{
				target.setAllowFlight(true);
				//SEND FEEDBACK
				target.sendMessage(Messages.PREFIX+Messages.FLY_CHANGE_ON);
				//PLAY SOUND
				Visuals.playSound(target, Sounds.FLY_CHANGE_ON);
			}
			//SEND FEEDBACK TO THE SENDER
			if(target != player){
				player.sendMessage(Messages.PREFIX+Messages.FLY_CHANGE_OTHERS.replace("%player%", target.getName()).replace("%s%", target.getName().endsWith("s") ? "" : "s"));
				Visuals.playSuccess(player);
			}
			return true;
		}
		return true;
	}
	
	//PERMISSION CHECK
	private boolean hasPermission(Player player, String perms) {
		if(!player.hasPermission(perms)){
			player.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
			Visuals.playError(player);
			return false;
		}
		return true;
	}
}
