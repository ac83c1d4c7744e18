package com.tellevik.vessentials.inventorys;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Inventorys implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		Player player = (Player)sender;
		
		//ENDERCHEST COMMAND
		if(cmd.getName().equalsIgnoreCase("enderchest")){
			//CHECK FOR ENDERCHEST PERMISSION
			if(!hasPermission(player,"ess.enderchest")) return true;
			//EXPLANATION
			if(args.length>1){
				player.sendMessage(Messages.PREFIX+Messages.ENDERCHEST_UNKNOWN_ARGS);
				Visuals.playError(player);
				return true;
			}
			//GET THE OWNER OF THE ENDERCHEST
			Player target = player;
			if(args.length==1){
				//CHECK FOR ENDERCHEST OTHERS PERMISSION
				if(!hasPermission(player,"ess.enderchest.others")) return true;
				target = Bukkit.getPlayer(args[0]);
				//CHECK THAT THE PLAYER IS ONLINE
				if(target == null){
					player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
					Visuals.playError(player);
					return true;
				}
			}
			//OPEN THE ENDERCHEST
			player.openInventory(target.getEnderChest());
			//PLAY SOUND
			Visuals.playSound(player, Sounds.INVENTORY_OPEN_ENDERCHEST);
			return true;
		//WORKBENCH COMMAND
		}else if(cmd.getName().equalsIgnoreCase("workbench")){
			//CHECK FOR WORKBENCH PERMISSION
			if(!hasPermission(player,"ess.workbench")) return true;
			//OPEN THE WORKBENCH
			player.openWorkbench(null, true);
			//PLAY SOUND
			Visuals.playSound(player, Sounds.INVENTORY_OPEN_WORKBENCH);
			return true;
		//ENCHANTINGTABLE COMMAND
		}else if(cmd.getName().equalsIgnoreCase("enchantingtable")){
			//CHECK FOR ENCHANTINGTABLE PERMISSION
			if(!hasPermission(player,"ess.enchantingtable")) return true;
			//OPEN THE ENCHANTINGTABLE
			player.openEnchanting(null, true);
			//PLAY SOUND
			Visuals.playSound(player, Sounds.INVENTORY_OPEN_ENTCHANTINGTABLE);
			return true;
		//INVSEE COMMAND
		}else if(cmd.getName().equalsIgnoreCase("invsee")){
			//CHECK FOR INVSEE PERMISSION
			if(!hasPermission(player,"ess.invsee")) return true;
			//EXPLANATION
			if(args.length!=1){
				player.sendMessage(Messages.PREFIX+Messages.INVSEE_UNKNOWN_ARGS);
				Visuals.playError(player);
				return true;
			}
			Player target = Bukkit.getPlayer(args[0]);
			//CHECK THAT THE PLAYER IS ONLINE
			if(target == null){
				player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
				Visuals.playError(player);
				return true;
			}
			//OPEN THE INVENTORY OF THE PLAYER
			player.openInventory(target.getInventory());
			//PLAY SOUND
			Visuals.playSound(player, Sounds.INVENTORY_OPEN_PLAYER);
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
