/*
 * Manages a single spawn point kept in the plugin config under vessentials.spawn. /setspawn writes
 * the player's world, position and facing there and saves the file; /spawn, first or every join,
 * and respawns without a home read those keys back into a Location. /spawn teleports at once, or,
 * when a cooldown is configured and the player lacks the bypass permission, queues a task on the
 * plugin's worker that is cancelled if the player leaves or changes block column. Join and quit
 * events also replace the broadcast messages.
 */
package com.tellevik.vessentials;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.TaskMethod;
import com.tellevik.vessentials.utils.data.UserData;
import com.tellevik.vessentials.utils.visuals.Visuals;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Spawn implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		//GET PLAYER AND CHECK SPAWN PERMISSION
		final Player p = (Player)sender;
		// This check runs before the command name is inspected, so /setspawn needs both ess.spawn
		// and ess.spawn.set.
		if(!p.hasPermission("ess.spawn")){
			p.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
			Visuals.playError(p);
			return true;
		}
		
		//VARIABLES
		String locname = "vessentials.spawn";	

		//SET SPAWN COMMAND
		if(cmd.getName().equalsIgnoreCase("setspawn")){
			//CHECK FOR PERMISSION
			if(!p.hasPermission("ess.spawn.set")){
				p.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
				Visuals.playError(p);
				return true;
			}
			// Any extra argument gets the usage text instead of being ignored.
			if(args.length>0){
				p.sendMessage(Messages.PREFIX+Messages.SPAWN_SET_USE);
				Visuals.playExplanation(p);
				return true;
			}
			FileConfiguration cfg = vEssentials.getInstance().getConfig();
			//GET THE LOCATION AND SAVE IT IN THE FILES
			Location loc = p.getLocation();
			// The world is stored by name, so the spawn only resolves while a world with that name
			// is loaded.
			cfg.set(locname+".world", loc.getWorld().getName());
			cfg.set(locname+".x", loc.getX());
			cfg.set(locname+".y", loc.getY());
			cfg.set(locname+".z", loc.getZ());
			// Yaw and pitch are read back through getString and Float.valueOf, so they must stay
			// numeric values if the config is edited by hand.
			cfg.set(locname+".yaw", loc.getYaw());
			cfg.set(locname+".pitch", loc.getPitch());
			// Saving persists the spawn across restarts; /spawn reads the same in-memory config,
			// so it works immediately either way.
			vEssentials.getInstance().saveConfig();
			//SEND MESSAGE
			p.sendMessage(Messages.PREFIX+Messages.SPAWN_SET);
			Visuals.playSuccess(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("spawn")){
			//EXPLANATION
			if(args.length>0){
				p.sendMessage(Messages.PREFIX+Messages.SPAWN_USE);
				Visuals.playExplanation(p);
				return true;
			}
			//CHECK IF SPAWN ALREADY EXISTED
			FileConfiguration cfg = vEssentials.getInstance().getConfig();
			// Only the section's presence is checked, not each of the six sub-keys.
			if(!cfg.contains(locname)){
				p.sendMessage(Messages.PREFIX+Messages.SPAWN_NOT_EXISTS);
				Visuals.playError(p);
				return true;
			}
			//GET THE SPAWN TO TELEPORT DATA
			final Location spawn = new Location(Bukkit.getWorld(cfg.getString(locname+".world")), cfg.getDouble(locname+".x"), cfg.getDouble(locname+".y"),
					cfg.getDouble(locname+".z"), Float.valueOf(cfg.getString(locname+".yaw")), Float.valueOf(cfg.getString(locname+".pitch")));
			//CHECK FOR TELEPORTATION COOLDOWN
			final int cooldown = cfg.getInt("vessentials.teleportation.cooldown");
			//IF COOLDOWN IS ACTIVE
			if(!p.hasPermission("ess.teleport.bypass") && cooldown > 0){
	 			// The configured cooldown is shown as a raw number, e.g. 3 replaces %time% with
	 			// "3", and the same value is handed to addTask.
	 			p.sendMessage(Messages.PREFIX+Messages.TELEPORT_COOLDOWN_INFORMATION.replace("%time%", cooldown+""));
				// Snapshot of the start position used by cancelled() to detect movement.
				final Location loc = p.getLocation().clone();
				//CREATE TASK
				vEssentials.getInstance().getWorker().addTask(cooldown, new TaskMethod() {
					@Override
					public boolean cancelled() {
						// Only a change of block X or Z counts as moving; jumping or falling is
						// allowed, and moving from x 10.2 to 10.9 stays in block 10 and does not
						// cancel.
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
						// The teleport and success message happen only on this delayed path's
						// completion.
						p.teleport(spawn);
						p.sendMessage(Messages.PREFIX+Messages.TELEPORT_SUCCESSFUL);
						Visuals.playSound(p, Sounds.TELEPORTATION);
					}
				});
			//COOLDOWN NOT ACTIVE
			}else{
				// Unlike the delayed path, no success message is sent here.
				p.teleport(spawn);
				Visuals.playSound(p, Sounds.TELEPORTATION);
				return true;
			}
		}
		// Reached after the task is queued, so the command returns before any teleport happens.
		return true;
	}
	
	//JOIN EVENT TELEPORTATION
	@EventHandler
	public void onJoin(final PlayerJoinEvent event){
		// A player counts as new when no userdata file named by their UUID exists yet.
		File userFile = new File(vEssentials.getInstance().getDataFolder(),"userdata/"+event.getPlayer().getUniqueId().toString()+".yml");
		// First joins get the configured message with & colour codes and a spawn teleport,
		// skipping the regular join message and the alwaysspawn check.
		if(vEssentials.getInstance().getConfig().getBoolean("vessentials.firstjoin.enabled") && !userFile.exists()){
			event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', 
					vEssentials.getInstance().getConfig().getString("vessentials.firstjoin.message").replace("%player%", event.getPlayer().getName())));
			teleportSpawn(event.getPlayer());
			return;
		}
		//TELEPORT TO SPAWN ON JOIN PLAYER
		if(vEssentials.getInstance().getConfig().getBoolean("vessentials.alwaysspawn.enabled"))
			teleportSpawn(event.getPlayer());
		//SET THE JOIN MESSAGE
		event.setJoinMessage(Messages.PLAYER_JOIN.replace("%player%", event.getPlayer().getName()));
	}
	
	//SPAWN TELEPORTATION METHOD
	private void teleportSpawn(Player p) {
		//CHECK IF SPAWN ALREADY EXISTED
		FileConfiguration cfg = vEssentials.getInstance().getConfig();
		String locname = "vessentials.spawn";
		// Without a spawn the player only gets a message and stays where they joined.
		if(!cfg.contains(locname)){
			p.sendMessage(Messages.PREFIX+Messages.SPAWN_NOT_EXISTS);
			return;
		}
		//GET THE SPAWN TO TELEPORT DATA
		Location spawn = new Location(Bukkit.getWorld(cfg.getString(locname+".world")), cfg.getDouble(locname+".x"), cfg.getDouble(locname+".y"),
				cfg.getDouble(locname+".z"), Float.valueOf(cfg.getString(locname+".yaw")), Float.valueOf(cfg.getString(locname+".pitch")));
		//TELEPORT THE PLAYER
		p.teleport(spawn);
	}
	
	//QUIT EVENT
	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		// Replaces the default quit broadcast with the configured one.
		event.setQuitMessage(Messages.PLAYER_QUIT.replace("%player%", event.getPlayer().getName()));
	}
	
	//RESPAWN EVENT
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event){
		UserData data = new UserData(event.getPlayer().getUniqueId());
		// Respawn order: the home named "home", then the first home in listHomes order, then the
		// spawn.
		if(data.existHome("home")){
			event.setRespawnLocation(data.getHome("home"));
		}else{
			List<String> homes = data.listHomes();
			if(homes.size()>0){
				event.setRespawnLocation(data.getHome(homes.get(0)));
			}else{
				//CHECK IF SPAWN ALREADY EXISTED
				FileConfiguration cfg = vEssentials.getInstance().getConfig();
				String locname = "vessentials.spawn";
				if(!cfg.contains(locname)){
					event.getPlayer().sendMessage(Messages.PREFIX+Messages.SPAWN_NOT_EXISTS);
					// With no home and no spawn, the respawn location is left unchanged.
					return;
				}
				//GET THE SPAWN TO TELEPORT DATA
				Location spawn = new Location(Bukkit.getWorld(cfg.getString(locname+".world")), cfg.getDouble(locname+".x"), cfg.getDouble(locname+".y"),
						cfg.getDouble(locname+".z"), Float.valueOf(cfg.getString(locname+".yaw")), Float.valueOf(cfg.getString(locname+".pitch")));
				//RESPAWN PLAYER
				event.setRespawnLocation(spawn);
			}
		}
	}
}
