/*
 * Handles the tpa, tpahere, tpaccept and tpdeny player commands and keeps pending teleport
 * requests in one static list shared by every instance. Sending checks permission, argument count
 * and target, drops any request either player already belongs to, stores a new Request and
 * schedules its expiry on the plugin's worker. Accepting or denying looks up the caller's request
 * by player reference and hands off to that Request. The Request teleports at once or after a
 * cooldown task that watches movement, messages both players and removes itself from the list.
 */
package com.tellevik.vessentials.teleport;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.TaskMethod;
import com.tellevik.vessentials.utils.visuals.Visuals;
import com.tellevik.vessentials.vEssentials;

import java.beans.ConstructorProperties;
import java.util.ArrayList;

import lombok.Getter;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportRequest implements CommandExecutor
{
	/**
	 * Stays null until the first constructor call; the inner Request class and getRequests read it
	 * directly.
	 */
	private static ArrayList<Request> requests;
	
	public TeleportRequest() 
	{
		//The request list is shared by all instances, so it is only created once
		if(requests == null) requests = new ArrayList<>();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) 
	{
		// Every branch below needs a Player for permissions, teleporting and sounds, so console
		// senders are turned away here.
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Messages.PREFIX + Messages.CONSOLE_BEPLAYER);
			return true;
		}
		
		Player player = (Player) sender;
		// Routing uses the command's registered name rather than the typed label, so any alias
		// ends up in the same branch.
		if(cmd.getName().equals("tpa"))
		{
			//Checking (player has permission and the command has the correct usage)
			if(!player.hasPermission("ess.tpa.send")) 
			{
				player.sendMessage(Messages.PREFIX + Messages.NO_PERMISSION);
				Visuals.playError(player);
				return true;
			}
			if(args.length != 1)
            {
                player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_USE);
                Visuals.playExplanation(player);
                return true;
            }
			
			//Checking (the specified player for reciever exists and it's not the requester)
			Player reciever = Bukkit.getPlayer(args[0]);
            if(reciever == null) 
            { 
            	player.sendMessage(Messages.PREFIX + Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
            	Visuals.playError(player);
            	return true; 
            }
            // Compared by reference, so this matches only when the named target is the sender's
            // own Player object.
            if(reciever == player) 
            {
            	player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_DENIED_TO_OWN);
            	Visuals.playError(player);
            	return true;
            }
            
            //Managing (any request the requester or the reciever is already part of gets removed before creating the new one)
            if(alreadyInRequest(player)) removeRequest(player);
            if(alreadyInRequest(reciever)) removeRequest(reciever);
            
            //Sending request messages
            request(player, reciever, RequestType.TO_RECIEVER);
            player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_SEND);
            reciever.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_TO_RECIEVER.replace("%player%", player.getName()));
            // Only the receiver gets the accept/deny prompt, because only the receiver can act on
            // the request.
            sendTeleportRequestAccepting(reciever);
            Visuals.playSound(player, Sounds.TELEPORTATION_REQUEST_SEND);
            Visuals.playInformation(reciever);
            
            return true;
		}
		else if(cmd.getName().equals("tpahere"))
		{
			//Checking (player has permission and the command has the correct usage)
			if(!player.hasPermission("ess.tpa.send")) 
			{
				player.sendMessage(Messages.PREFIX + Messages.NO_PERMISSION);
				Visuals.playError(player);
				return true;
			}
			if(args.length != 1)
            {
                player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_HERE_USE);
                Visuals.playExplanation(player);
                return true;
            }
			
			//Checking (the specified player for reciever exists and it's not the requester)
			Player reciever = Bukkit.getPlayer(args[0]);
            if(reciever == null) 
            { 
            	player.sendMessage(Messages.PREFIX + Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
            	Visuals.playError(player);
            	return true; 
            }
            if(reciever == player) 
            {
            	player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_DENIED_TO_OWN);
            	Visuals.playError(player);
            	return true;
            }
            
            //Managing (any request the requester or the reciever is already part of gets removed before creating the new one)
            if(alreadyInRequest(player)) removeRequest(player);
            if(alreadyInRequest(reciever)) removeRequest(reciever);
            
            //Sending request messages
            request(player, reciever, RequestType.TO_REQUESTOR);
            player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_SEND);
            reciever.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_TO_REQUESTOR.replace("%player%", player.getName()));
            sendTeleportRequestAccepting(reciever);
            Visuals.playSound(player, Sounds.TELEPORTATION_REQUEST_SEND);
            Visuals.playInformation(reciever);
            
            return true;
		}
		else if(cmd.getName().equals("tpaccept"))
		{
			// getRequest matches either role, so a requester passes this check and is then
			// rejected inside accept.
			if(getRequest(player) == null)
			{
				player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_EMPTY);
				Visuals.playError(player);
				return true;
			}
			
			getRequest(player).accept(player);
		}
		// This is not chained with else, but a command named tpaccept cannot also be tpdeny, so
		// that case falls through to the final return.
		if(cmd.getName().equals("tpdeny"))
        {
        	if(getRequest(player) == null)
        	{ 
        		player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_EMPTY);
        		Visuals.playError(player);
        		return true;
        	}
        	
        	getRequest(player).deny(player);
        }
		
		return true;
	}

	/**
	 * Adds the request, then schedules its expiry 60 units later on the worker. The task counts as
	 * cancelled once either player is offline or the request has already left the list, for
	 * example after an accept or deny.
	 */
	private void request(Player requester, Player reciever, RequestType type)
	{
		final Request req = new Request(requester, reciever, type);
		requests.add(req);
		
		vEssentials.getInstance().getWorker().addTask(60, new TaskMethod() 
		{	
			@Override
			public boolean cancelled() 
			{
				return req.getReciever().isOnline() == false || req.getRequester().isOnline() == false || !requests.contains(req);
			}
			
			@Override
			public void onCancel() 
			{
				// The contains check keeps the expired message from reaching players whose request
				// was already accepted, denied or replaced.
				if(requests.contains(req)) req.delete(true);
			}
			
			@Override
			public void onCall() 
			{
				// Reaching the delay without being cancelled means nobody answered, so the request
				// is dropped with the expired notice.
				req.delete(true);
			}
		});
	}
	
	private void sendTeleportRequestAccepting(Player player)
	{
		// Without the placeholder the prompt is sent as plain text and no clickable parts are
		// built.
		if(!Messages.TELEPORT_REQUESTS_ACCEPTING.contains("%interactive%"))
		{
			player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_ACCEPTING);
			return;
		}
		
		//Building the clickable accept and deny parts
		TextComponent accept = new TextComponent(Messages.TELEPORT_REQUEST_ACCEPTING_INTERACTIVE_ACCEPT);
		TextComponent deny = new TextComponent(Messages.TELEPORT_REQUEST_ACCEPTING_INTERACTIVE_DENY);
		// Clicking runs the same commands a player could type, which routes back into onCommand.
		accept.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept"));
		accept.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(Messages.TELEPORT_REQUESTS_HOVER).create()));
		deny.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpdeny"));
		deny.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(Messages.TELEPORT_REQUESTS_HOVER).create()));
			
		//Building the final message to the player with the interactive parts
		String msg = Messages.PREFIX + Messages.TELEPORT_REQUESTS_ACCEPTING;
		// Example: a prefix "[P] " and the message "Click %interactive% now" give before "[P]
		// Click " and after " now", with the accept and deny parts placed between them.
		String before = msg.substring(0, msg.indexOf("%interactive%"));
		// The 13-character placeholder is skipped, so only its first occurrence is replaced and
		// any later one stays as literal text.
		String after = msg.substring(before.length()+"%interactive%".length(), msg.length());
		TextComponent comp = new TextComponent(before);
		comp.addExtra(accept);
		comp.addExtra(" ");
		comp.addExtra(deny);
		comp.addExtra(after);
		player.spigot().sendMessage(comp);
	}
	
	private boolean alreadyInRequest(Player player) 
	{
		if(getRequest(player) != null) return true;
		
		return false;
	}
	
	private void removeRequest(Player player)
	{
		// Callers check alreadyInRequest first, because getRequest returns null when nothing
		// matches and this line would then throw.
		getRequest(player).delete(true);
	}
	
	private Request getRequest(Player player)
    {	
		// Linear scan that returns the first request in which the player is either side, comparing
		// by reference.
		for(Request req : requests)
		{
			if(req.getReciever() == player || req.getRequester() == player)
				return req;
		}
		
		return null;
    }
	
	/**
	 * Lombok generates getters for the three fields, which the expiry task uses. The class is an
	 * inner class and shares the outer static list.
	 */
	@Getter
	public class Request 
	{
		private Player requester, reciever;
		private RequestType type;
		
		public boolean isRequester(Player player) 
		{
			if(requester == player) return true;
			else return false;
		}
		
		public void accept(Player player) 
		{
			// Only the receiver may accept. The requester gets the same message as having no
			// request.
			if(player == requester)
			{
				player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_EMPTY);
				Visuals.playError(player);
				return;
			}
			
			switch (type) 
			{
				case TO_REQUESTOR:
					// A positive configured cooldown without the bypass permission leads to the
					// delayed path, aimed at the requester's location at the moment of acceptance.
					// A cooldown of 0 or the bypass permission teleports at once to the
					// requester's current position.
					if(vEssentials.getInstance().getConfig().getInt("vessentials.teleportation.cooldown") > 0 && !reciever.hasPermission("ess.teleport.bypass")) teleport(reciever, requester.getLocation());
					else
					{
						reciever.teleport(requester);
						Visuals.playSound(reciever, Sounds.TELEPORTATION);
					}
					Visuals.playSuccess(requester);
					break;
				case TO_RECIEVER:
					if(vEssentials.getInstance().getConfig().getInt("vessentials.teleportation.cooldown") > 0 && !requester.hasPermission("ess.teleport.bypass")) teleport(requester, reciever.getLocation());
					else
					{
						requester.teleport(reciever);
						Visuals.playSound(requester, Sounds.TELEPORTATION);
					}
					Visuals.playSuccess(reciever);
					break;
				default:
					break;
			}
			
			reciever.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_ACCEPT);
			requester.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_ACCEPT);
			// The request leaves the list right away, even while a cooldown teleport is still
			// pending, and no expired notice is sent.
			delete(false);
		}
		
		/**
		 * Reads the cooldown again and snapshots the player's starting point. The pending teleport
		 * is cancelled when the player goes offline or changes block X or Z. Example: moving from
		 * x 10.2 to 10.9 stays in block 10 and continues, while reaching 11.0 cancels. Vertical
		 * movement never cancels.
		 */
		private void teleport(final Player player, Location location)
		{
			final int cooldown = vEssentials.getInstance().getConfig().getInt("vessentials.teleportation.cooldown");
			player.sendMessage(Messages.PREFIX + Messages.TELEPORT_COOLDOWN_INFORMATION.replace("%time%", cooldown+""));
			// The clone gives a fixed starting point for the block comparisons in cancelled().
			final Location loc = player.getLocation().clone();
			vEssentials.getInstance().getWorker().addTask(cooldown, new TaskMethod() 
			{	
				@Override
				public boolean cancelled() 
				{
					return player.isOnline() == false || loc.getBlockX() != player.getLocation().getBlockX() || loc.getBlockZ() != player.getLocation().getBlockZ();
				}
				
				@Override
				public void onCancel() 
				{
					player.sendMessage(Messages.PREFIX + Messages.TELEPORT_COOLDOWN_MOVED);
					Visuals.playError(player);
				}
				
				@Override
				public void onCall() 
				{
					// The target location was fixed at acceptance, so the destination player
					// moving during the cooldown does not change where this player lands.
					player.teleport(location);
					player.sendMessage(Messages.PREFIX + Messages.TELEPORT_SUCCESSFUL);
					Visuals.playSound(player, Sounds.TELEPORTATION);
				}
			});
		}
		
		public void deny(Player player) 
		{
			// Only the receiver may deny. The requester gets the same message as having no
			// request.
			if(player == requester)
			{
				player.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_EMPTY);
				Visuals.playError(player);
				return;
			}
			
			reciever.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_DENIED);
        	requester.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_DENIED_REQUESTOR.replace("%player%", reciever.getName()));
        	Visuals.playSound(requester, Sounds.TELEPORTATION_REQUEST_DENY);
        	Visuals.playSound(reciever, Sounds.TELEPORTATION_REQUEST_DENY);
        	delete(false);
		}
		
		/**
		 * When expired is true, both players are told and hear a sound; when false, the request is
		 * only removed. Calling this on a request that is no longer listed leaves the list
		 * unchanged.
		 */
		public void delete(boolean expired) 
		{
			if(requests.contains(this))
			requests.remove(this);
			
			if(expired)
            {
                reciever.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_EXPIRED);
                requester.sendMessage(Messages.PREFIX + Messages.TELEPORT_REQUESTS_EXPIRED);
				Visuals.playSound(requester, Sounds.TELEPORTATION_REQUEST_EXPIRED);
				Visuals.playSound(reciever, Sounds.TELEPORTATION_REQUEST_EXPIRED);
            }
		}
		
		/**
		 * Maps the constructor parameters to their property names, in the same order as the
		 * fields.
		 */
		@ConstructorProperties({ "requester", "reciever", "type" }) 
		public Request(Player requester, Player reciever, RequestType type) 
		{
			this.requester = requester;
			this.reciever = reciever;
			this.type = type;
		}
	}
			
	/**
	 * Names the player who will be moved on acceptance: the requester for TO_RECIEVER, the
	 * receiver for TO_REQUESTOR.
	 */
	public enum RequestType {TO_REQUESTOR, TO_RECIEVER};
	
	/**
	 * Returns the live shared list, not a copy. It is null if no TeleportRequest has been
	 * constructed yet.
	 */
	public static ArrayList<Request> getRequests()
	{
		return requests;
	}
}
