package com.tellevik.vessentials.inventorys;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearInventory implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		Player player = (Player)sender;
		
		//CLEAR INVENTORY COMMAND
		if(cmd.getName().equalsIgnoreCase("clearinventory")){
			//CHECK FOR CLEAR INVENTORY PERMISSION
			if(!hasPermission(player,"ess.clearinventory")) return true;
			//EXPLANATION
			if(args.length>1){
				player.sendMessage(Messages.PREFIX+Messages.INVENTORY_CLEAR_USAGE);
				Visuals.playExplanation(player);
				return true;
			}
			//GET THE PLAYER TO CLEAR
			Player target = player;
			if(args.length==1){
				//CHECK FOR CLEAR INVENTORY OTHERS PERMISSION
				if(!hasPermission(player,"ess.clearinventory.others")) return true;
				target = Bukkit.getPlayer(args[0]);
				//CHECK THAT THE PLAYER IS ONLINE
				if(target == null){
					player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
					Visuals.playError(player);
					return true;
				}
			}
			//CLEAR THE INVENTORY
			target.getInventory().clear();
			//SEND FEEDBACK
			target.sendMessage(Messages.PREFIX+Messages.INVENTORY_CLEARED);
			//PLAY SOUND
			Visuals.playSound(target, Sounds.INVENTORY_CLEAR);
			//SEND FEEDBACK TO THE SENDER
			if(target != player){
				player.sendMessage(Messages.PREFIX+Messages.INVENTORY_CLEARED);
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
