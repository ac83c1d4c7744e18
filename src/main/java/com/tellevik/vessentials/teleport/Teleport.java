package com.tellevik.vessentials.teleport;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		Player player = (Player)sender;
		
		//TELEPORT COMMAND
		if(cmd.getName().equalsIgnoreCase("teleport")){
			//CHECK FOR TELEPORT PERMISSION
			if(!hasPermission(player,"ess.teleport")) return true;
			//TELEPORT THE SENDER TO A PLAYER
			if(args.length==1){
				Player target = getOnlinePlayer(player, args[0]);
				if(target == null) return true;
				player.teleport(target);
				teleported(player);
				return true;
			//TELEPORT A PLAYER TO ANOTHER PLAYER
			}else if(args.length==2){
				//CHECK FOR TELEPORT OTHERS PERMISSION
				if(!hasPermission(player,"ess.teleport.others")) return true;
				Player p = getOnlinePlayer(player, args[0]);
				if(p == null) return true;
				Player target = getOnlinePlayer(player, args[1]);
				if(target == null) return true;
				p.teleport(target);
				teleported(p);
				//SEND FEEDBACK TO THE SENDER
				if(p != player){
					player.sendMessage(Messages.PREFIX+Messages.TELEPORT_SUCCESSFUL_SENDER);
					Visuals.playSuccess(player);
				}
				return true;
			//TELEPORT THE SENDER TO COORDINATES
			}else if(args.length==3){
				Location loc = getLocation(player, player, args[0], args[1], args[2]);
				if(loc == null) return true;
				player.teleport(loc);
				teleported(player);
				return true;
			//TELEPORT A PLAYER TO COORDINATES
			}else if(args.length==4){
				//CHECK FOR TELEPORT OTHERS PERMISSION
				if(!hasPermission(player,"ess.teleport.others")) return true;
				Player p = getOnlinePlayer(player, args[0]);
				if(p == null) return true;
				Location loc = getLocation(player, p, args[1], args[2], args[3]);
				if(loc == null) return true;
				p.teleport(loc);
				teleported(p);
				//SEND FEEDBACK TO THE SENDER
				if(p != player){
					player.sendMessage(Messages.PREFIX+Messages.TELEPORT_SUCCESSFUL_SENDER);
					Visuals.playSuccess(player);
				}
				return true;
			}
			//EXPLANATION
			player.sendMessage(Messages.PREFIX+Messages.TELEPORT_USE);
			Visuals.playExplanation(player);
			return true;
		//TELEPORT ALL COMMAND
		}else if(cmd.getName().equalsIgnoreCase("tpall")){
			//CHECK FOR TELEPORT ALL PERMISSION
			if(!hasPermission(player,"ess.teleport.all")) return true;
			//EXPLANATION
			if(args.length>0){
				player.sendMessage(Messages.PREFIX+Messages.TELEPORT_ALL_USE);
				Visuals.playExplanation(player);
				return true;
			}
			//TELEPORT ALL OTHER PLAYERS TO THE SENDER
			for(Player p : Bukkit.getOnlinePlayers()){
				if(p == player) continue;
				p.teleport(player);
				teleported(p);
			}
			//SEND FEEDBACK TO THE SENDER
			player.sendMessage(Messages.PREFIX+Messages.TELEPORT_SUCCESSFUL_SENDER);
			Visuals.playSuccess(player);
			return true;
		//TELEPORT HERE COMMAND
		}else if(cmd.getName().equalsIgnoreCase("tphere")){
			//CHECK FOR TELEPORT HERE PERMISSION
			if(!hasPermission(player,"ess.teleport.here")) return true;
			//EXPLANATION
			if(args.length!=1){
				player.sendMessage(Messages.PREFIX+Messages.TELEPORT_HERE_USE);
				Visuals.playExplanation(player);
				return true;
			}
			//TELEPORT THE PLAYER TO THE SENDER
			Player p = getOnlinePlayer(player, args[0]);
			if(p == null) return true;
			p.teleport(player);
			teleported(p);
			//SEND FEEDBACK TO THE SENDER
			if(p != player){
				player.sendMessage(Messages.PREFIX+Messages.TELEPORT_SUCCESSFUL_SENDER);
				Visuals.playSuccess(player);
			}
			return true;
		}
		return true;
	}
	
	//TELEPORTED FEEDBACK METHOD
	private void teleported(Player player) {
		//SEND FEEDBACK
		player.sendMessage(Messages.PREFIX+Messages.TELEPORT_SUCCESSFUL);
		//PLAY SOUND
		Visuals.playSound(player, Sounds.TELEPORTATION);
	}
	
	//ONLINE PLAYER METHOD
	private Player getOnlinePlayer(Player player, String name) {
		Player target = Bukkit.getPlayer(name);
		//CHECK THAT THE PLAYER IS ONLINE
		if(target == null){
			player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", name));
			Visuals.playError(player);
		}
		return target;
	}
	
	//COORDINATES METHOD (THE WORLD, YAW AND PITCH OF THE TELEPORTED PLAYER STAY)
	private Location getLocation(Player player, Player target, String x, String y, String z) {
		Location loc = target.getLocation();
		try {
			return new Location(loc.getWorld(), Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z), loc.getYaw(), loc.getPitch());
		} catch (NumberFormatException e) {
			player.sendMessage(Messages.PREFIX+Messages.TELEPORT_INVALID_COORDINATES);
			Visuals.playError(player);
			return null;
		}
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
