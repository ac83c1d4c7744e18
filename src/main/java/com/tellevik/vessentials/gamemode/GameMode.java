/*
 * Handles /gamemode and the four shortcut commands gms, gmc, gma and gmsp, which change the
 * sender's own game mode or, with ess.gamemode.others, the mode of another online player.
 * onCommand first requires a player sender holding ess.gamemode, whatever the command, and then
 * turns the arguments into a Bukkit GameMode. changeGameMode finds the target, applies the mode,
 * and sends chat and sound feedback to the target and, if different, to the sender. "/gamemode
 * list" sends the four mode names as clickable chat entries.
 */
package com.tellevik.vessentials.gamemode;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.visuals.Visuals;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameMode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		Player player = (Player)sender;
		
		//CHECK FOR GAMEMODE PERMISSION
		if(!hasPermission(player,"ess.gamemode")) return true;
		
		//GAMEMODE COMMAND
		if(cmd.getName().equalsIgnoreCase("gamemode")){
			//EXPLANATION
			if(args.length==0 || args.length>2){
				// Zero arguments, or more than two, land here; the first argument is a mode or
				// "list", and the optional second is a target name.
				player.sendMessage(Messages.PREFIX+Messages.GAMEMODE_USE);
				Visuals.playExplanation(player);
				return true;
			}
			//LIST ALL GAMEMODES
			if(args.length==1 && args[0].equalsIgnoreCase("list")){
				player.sendMessage(Messages.PREFIX+Messages.GAMEMODE_ALL_ARGUMENTS);
				// Gray set on the parent component carries over to every extra that sets no color
				// of its own, including the comma separators.
				TextComponent mainComp = new TextComponent();
				mainComp.addExtra(Messages.PREFIX);
				mainComp.setColor(ChatColor.GRAY);
				String[] modes = {"survival", "creative", "adventure", "spectator"};
				for(int i = 0; i < modes.length; i++){
					// A separator goes before every entry except the first, giving "survival,
					// creative, adventure, spectator".
					if(i > 0){
						mainComp.addExtra(", ");
					}
					TextComponent comp = new TextComponent(modes[i]);
					// Clicking makes the player's client run, for example, "/gm creative".
					comp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/gm "+modes[i]));
					mainComp.addExtra(comp);
				}
				player.spigot().sendMessage(mainComp);
				Visuals.playInformation(player);
				return true;
			}
			//GET THE GAMEMODE
			org.bukkit.GameMode mode = getGameMode(args[0]);
			// getGameMode gives null for anything other than the four names (any case) or the
			// digits 0 to 3.
			if(mode == null){
				player.sendMessage(Messages.PREFIX+Messages.GAMEMODE_UNKNOWN_ARGS);
				Visuals.playError(player);
				return true;
			}
			//CHANGE THE GAMEMODE
			changeGameMode(player, mode, args.length==2 ? args[1] : null);
			// With two arguments, args[1] names the player to change; with one, the sender is
			// changed.
			return true;
		//GAMEMODE SHORTCUTS
		}else if(cmd.getName().equalsIgnoreCase("gms") || cmd.getName().equalsIgnoreCase("gmc")
				|| cmd.getName().equalsIgnoreCase("gma") || cmd.getName().equalsIgnoreCase("gmsp")){
			//EXPLANATION
			if(args.length>1){
				player.sendMessage(Messages.PREFIX+Messages.GAMEMODE_USE);
				Visuals.playExplanation(player);
				return true;
			}
			//GET THE GAMEMODE
			org.bukkit.GameMode mode;
			// Here the command name alone picks the mode, and the one optional argument is the
			// target's name.
			if(cmd.getName().equalsIgnoreCase("gms")){
				mode = org.bukkit.GameMode.SURVIVAL;
			}else if(cmd.getName().equalsIgnoreCase("gmc")){
				mode = org.bukkit.GameMode.CREATIVE;
			}else if(cmd.getName().equalsIgnoreCase("gma")){
				mode = org.bukkit.GameMode.ADVENTURE;
			}else{
				// Only gmsp can reach this branch, because the enclosing condition admits just
				// these four names.
				mode = org.bukkit.GameMode.SPECTATOR;
			}
			//CHANGE THE GAMEMODE
			changeGameMode(player, mode, args.length==1 ? args[0] : null);
			return true;
		}
		// Other command names sent to this executor are ignored; returning true keeps Bukkit from
		// showing the usage text.
		return true;
	}
	
	//CHANGE GAMEMODE METHOD
	private void changeGameMode(Player player, org.bukkit.GameMode mode, String name) {
		//GET THE PLAYER TO CHANGE
		Player target = player;
		// A null name means the sender changes their own mode with no further permission check; a
		// name requires ess.gamemode.others, which is checked before the player lookup.
		if(name != null){
			//CHECK FOR GAMEMODE OTHERS PERMISSION
			if(!hasPermission(player,"ess.gamemode.others")) return;
			target = Bukkit.getPlayer(name);
			//CHECK THAT THE PLAYER IS ONLINE
			if(target == null){
				player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", name));
				Visuals.playError(player);
				return;
			}
		}
		//UPDATE THE GAMEMODE
		target.setGameMode(mode);
		//SEND FEEDBACK
		target.sendMessage(Messages.PREFIX+Messages.GAMEMODE_CHANGE);
		//PLAY SOUND
		if(mode == org.bukkit.GameMode.SURVIVAL){
			// Each mode has its own configured sound; the final else covers SPECTATOR, the only
			// constant left.
			Visuals.playSound(target, Sounds.GAMEMODE_CHANGE_SURVIVAL);
		}else if(mode == org.bukkit.GameMode.CREATIVE){
			Visuals.playSound(target, Sounds.GAMEMODE_CHANGE_CREATIVE);
		}else if(mode == org.bukkit.GameMode.ADVENTURE){
			Visuals.playSound(target, Sounds.GAMEMODE_CHANGE_ADVENTURE);
		}else{
			Visuals.playSound(target, Sounds.GAMEMODE_CHANGE_SPECTATOR);
		}
		//SEND FEEDBACK TO THE SENDER
		if(target != player){
			// The sender gets this only when changing someone else. %s% becomes "" for names
			// ending in a lowercase "s" and "s" for all others, so a name ending in "S" still gets
			// "s".
			player.sendMessage(Messages.PREFIX+Messages.GAMEMODE_CHANGE_OTHERS.replace("%player%", target.getName()).replace("%s%", target.getName().endsWith("s") ? "" : "s"));
			Visuals.playSuccess(player);
		}
	}
	
	//GAMEMODE ARGUMENT METHOD
	private org.bukkit.GameMode getGameMode(String arg) {
		// Digits must match exactly, so "01" or " 1" are unknown, while the names ignore case.
		if(arg.equalsIgnoreCase("survival") || arg.equals("0")) return org.bukkit.GameMode.SURVIVAL;
		if(arg.equalsIgnoreCase("creative") || arg.equals("1")) return org.bukkit.GameMode.CREATIVE;
		if(arg.equalsIgnoreCase("adventure") || arg.equals("2")) return org.bukkit.GameMode.ADVENTURE;
		if(arg.equalsIgnoreCase("spectator") || arg.equals("3")) return org.bukkit.GameMode.SPECTATOR;
		return null;
	}
	
	//PERMISSION CHECK
	private boolean hasPermission(Player player, String perms) {
		// The denial message and error effect are sent here, so callers only need to return.
		if(!player.hasPermission(perms)){
			player.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
			Visuals.playError(player);
			return false;
		}
		return true;
	}
}
