/*
 * Handles four home commands in one executor: sethome saves the player's current location under a
 * name, home teleports there through TeleportLastLocation.teleportWithCooldown, delhome removes
 * it, and homes lists the saved names as clickable chat. All four require ess.home and keep the
 * homes in a UserData opened by the player's unique id. The name defaults to "home" when no
 * argument is given. sethome limits how many different homes a player may own, reading the limit
 * from the plugin config by permission tier.
 */
package com.tellevik.vessentials.home;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.teleport.TeleportLastLocation;
import com.tellevik.vessentials.utils.data.UserData;
import com.tellevik.vessentials.utils.visuals.Visuals;
import com.tellevik.vessentials.vEssentials;

import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class home implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		//GET PLAYER AND CHECK HOME PERMISSION
		final Player p = (Player)sender;
		// This one check covers all four commands, before the command name is looked at.
		if(!p.hasPermission("ess.home")){
			p.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
			Visuals.playError(p);
			return true;
		}
		
		//VARIABLES
		UserData data = new UserData(p.getUniqueId());
		// With two or more arguments the name is still "home", but every branch rejects that count
		// before using it.
		String name = args.length==1 ? args[0] : "home";
		
		//SET HOME COMMAND
		if(cmd.getName().equalsIgnoreCase("sethome")){
			//EXPLANATION
			if(args.length>1){
				p.sendMessage(Messages.PREFIX+Messages.HOME_SET_USE);
				Visuals.playExplanation(p);
				return true;
			}
			//GET THE MAXIMUM AMOUNT OF HOMES
			FileConfiguration cfg = vEssentials.getInstance().getConfig();
			int max;
			// Tiers are tested from staff down, so a player with both staff and premium gets the
			// staff limit; a missing config key reads as 0, which blocks every new home.
			if(p.hasPermission("ess.home.staff")){
				max = cfg.getInt("vessentials.homes.staff");
			}else if(p.hasPermission("ess.home.premium")){
				max = cfg.getInt("vessentials.homes.premium");
			}else{
				max = cfg.getInt("vessentials.homes.user");
			}
			//CHECK THAT A NEW HOME IS WITHIN THE LIMIT
			if(!data.existHome(name) && data.amountHomes()>=max){
				p.sendMessage(Messages.PREFIX+Messages.HOME_MAX_REACHED.replace("%amount%", max+""));
				Visuals.playError(p);
				return true;
			}
			//SAVE THE HOME
			data.addHome(name, p.getLocation());
			//SEND FEEDBACK
			p.sendMessage(Messages.PREFIX+Messages.HOME_SET.replace("%home%", name));
			//PLAY SOUND
			Visuals.playSound(p, Sounds.HOME_CREATE);
			return true;
		//HOME COMMAND
		}else if(cmd.getName().equalsIgnoreCase("home")){
			//EXPLANATION
			if(args.length>1){
				p.sendMessage(Messages.PREFIX+Messages.HOME_USE);
				Visuals.playExplanation(p);
				return true;
			}
			//CHECK THAT THE HOME EXISTS
			if(!data.existHome(name)){
				p.sendMessage(Messages.PREFIX+Messages.HOME_NOT_EXISTS);
				Visuals.playError(p);
				return true;
			}
			//TELEPORT THE PLAYER HOME
			TeleportLastLocation.teleportWithCooldown(p, data.getHome(name), Messages.HOME_TP, Sounds.HOME_TELEPORTATION);
			return true;
		//DELETE HOME COMMAND
		}else if(cmd.getName().equalsIgnoreCase("delhome")){
			//EXPLANATION
			if(args.length>1){
				p.sendMessage(Messages.PREFIX+Messages.HOME_DEL_USE);
				Visuals.playExplanation(p);
				return true;
			}
			//CHECK THAT THE HOME EXISTS
			if(!data.existHome(name)){
				p.sendMessage(Messages.PREFIX+Messages.HOME_NOT_EXISTS);
				Visuals.playError(p);
				return true;
			}
			//DELETE THE HOME
			data.deleteHome(name);
			//SEND FEEDBACK
			p.sendMessage(Messages.PREFIX+Messages.HOME_DEL.replace("%home%", name));
			//PLAY SOUND
			Visuals.playSound(p, Sounds.HOME_DELETE);
			return true;
		//LIST HOMES COMMAND
		}else if(cmd.getName().equalsIgnoreCase("homes")){
			//EXPLANATION
			if(args.length>0){
				p.sendMessage(Messages.PREFIX+Messages.HOME_LIST_USE);
				Visuals.playExplanation(p);
				return true;
			}
			//CHECK THAT THE PLAYER HAS HOMES
			List<String> homes = data.listHomes();
			// A player without homes gets an error and no clickable list.
			if(homes.isEmpty()){
				p.sendMessage(Messages.PREFIX+Messages.HOME_LIST_NONE);
				Visuals.playError(p);
				return true;
			}
			//BUILD THE CLICKABLE HOME LIST
			p.sendMessage(Messages.PREFIX+Messages.HOME_LIST);
			TextComponent mainComp = new TextComponent();
			mainComp.addExtra(Messages.PREFIX);
			mainComp.setColor(ChatColor.GRAY);
			// Names are joined with ", " in the order listHomes returns them, with no separator
			// before the first.
			for(int i = 0; i < homes.size(); i++){
				if(i > 0){
					mainComp.addExtra(", ");
				}
				TextComponent comp = new TextComponent(homes.get(i));
				// Clicking a name makes the player run /home with that name, the same as typing
				// it, so the cooldown still applies.
				comp.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home "+homes.get(i)));
				// Every entry shows the same hover text from HOME_LIST_HOVER.
				comp.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(Messages.HOME_LIST_HOVER).create()));
				mainComp.addExtra(comp);
			}
			//SEND THE HOME LIST
			p.spigot().sendMessage(mainComp);
			Visuals.playInformation(p);
			return true;
		}
		// Unrecognised command names fall through and return true, so Bukkit shows no usage text.
		return true;
	}
}
