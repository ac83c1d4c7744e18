package com.tellevik.vessentials;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.utils.data.UserData;
import com.tellevik.vessentials.utils.visuals.Visuals;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SmallCommands implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		//CHECK THAT THE SENDER IS A PLAYER
		if(!(sender instanceof Player)) {
			sender.sendMessage(Messages.PREFIX+Messages.CONSOLE_BEPLAYER);
			return true;
		}
		Player player = (Player)sender;

		//GOD MODE
		if(cmd.getName().equalsIgnoreCase("god")){
			//CHECK FOR GOD PERMISSION
			if(!hasPermission(player,"ess.god")) return true;
			//UPDATE GOD MODE STATE ON DATA
			UserData data = new UserData(player.getUniqueId());
			data.changeGod();
			//SEND FEEDBACK	
			player.sendMessage(Messages.PREFIX+Messages.GODMODE_CHANGE);
			//PLAY SOUND
			Visuals.playSound(player, Sounds.GOD_CHANGE);
			return true;
		//HAT MODE
		}else if(cmd.getName().equalsIgnoreCase("hat")){
			//CHECK FOR HAT PERMISSION
			if(!hasPermission(player,"ess.hat")) return true;
			//UPDATE HELMET
			ItemStack hand  = new ItemStack(prepareItemStack(player.getInventory().getItemInMainHand()));
			player.getInventory().setItemInMainHand(prepareItemStack(player.getInventory().getHelmet()));
			player.getInventory().setHelmet(hand);
			//SEND FEEDBACK
			player.sendMessage(Messages.PREFIX+Messages.HEAD_CHANGED);
			//PLAY SOUND
			Visuals.playSound(player, Sounds.HAT_USE);
			return true;
		//GIVE SKULL
		}else if(cmd.getName().equalsIgnoreCase("skull")){
			//CHECK FOR SKULL PERMISSION
			if(!hasPermission(player,"ess.skull")) return true;
			//GIVE SKULL TO THE SENDER
			if(args.length==0){
				giveSkull(player,player.getName());
				return true;
			//GIVE THE SENDER THE SKULL OF THE NAMED OWNER
			}else if(args.length!=2){
				giveSkull(player,args[0]);
				Visuals.playSound(player, Sounds.SKULL_RECIEVED);
				return true;
			//GIVE SKULL TO ANOTHER PLAYER
			}else if(args.length==2){
				//CHECK FOR SKULL OTHERS PERMISSION
				if(!hasPermission(player,"ess.skull.others")) return true;
				if(args.length==2){
					Player p = Bukkit.getPlayer(args[0]);
					//CHECK THAT THE PLAYER IS ONLINE
					if(p == null){
						player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
						Visuals.playError(player);
						return true;
					}
					//GIVE SKULL TO THE PLAYER
					giveSkull(p,args[1]);
					//SEND INFO MESSAGES
					player.sendMessage(Messages.PREFIX+Messages.SKULL_SEND);
					//PLAY SOUNDS
					Visuals.playSuccess(player);
					Visuals.playSound(p, Sounds.SKULL_RECIEVED);
					return true;
				}
			}
		}else if(cmd.getName().equalsIgnoreCase("heal")){
			//CHECK FOR HEAL PERMISSION
			if(!hasPermission(player,"ess.heal")) return true;
			//HEAL COMMAND TO YOURSELF
			if(args.length != 1){
				heal(player);
				return true;
			}else if(args.length==1){
				//CHECK FOR HEAL OTHERS PERMISSION
				if(!hasPermission(player,"ess.heal.others")) return true;
				if(args.length==1){
					Player target = Bukkit.getPlayer(args[0]);
					//CHECK THAT THE PLAYER IS ONLINE
					if(target == null){
						player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
						Visuals.playError(player);
						return true;
					}
					//HEAL THE PLAYER
					heal(target);
					//SEND MESSAGE
					player.sendMessage(Messages.PREFIX+Messages.HEALED_OTHER.replace("%player%", target.getName()));
					Visuals.playSuccess(player);
					return true;
				}
			}
		}else if(cmd.getName().equalsIgnoreCase("feed")){
			//CHECK FOR FEED PERMISSION
			if(!hasPermission(player,"ess.feed")) return true;
			//FEED COMMAND TO YOURSELF
			if(args.length != 1){
				feed(player);
				return true;
			}else if(args.length==1){
				//CHECK FOR FEED OTHERS PERMISSION
				if(!hasPermission(player,"ess.feed.others")) return true;
				if(args.length==1){
					Player target = Bukkit.getPlayer(args[0]);
					//CHECK THAT THE PLAYER IS ONLINE
					if(target == null){
						player.sendMessage(Messages.PREFIX+Messages.PLAYER_OFFLINE.replace("%player%", args[0]));
						Visuals.playError(player);
						return true;
					}
					//FEED THE PLAYER
					feed(target);
					//SEND MESSAGE
					player.sendMessage(Messages.PREFIX+Messages.FEED_OTHER.replace("%player%", target.getName()));
					Visuals.playSuccess(player);
					return true;
				}
			}
		}
		// Returning true here too keeps Bukkit from printing the command's usage text.
		return true;
	}
	
	//GIVE SKULL METHOD
	@SuppressWarnings("deprecation")
	private void giveSkull(Player player, String skullowner) {
		//CREATE SKULL ITEMSTACK
	    ItemStack itemStack = new ItemStack(Material.SKULL_ITEM);
	    // Data value 3 selects the player-head variant of SKULL_ITEM, the variant whose owner set
	    // below decides the texture.
	    itemStack.setDurability((short) 3);
	    //GET SKULL META
	    SkullMeta meta = (SkullMeta)itemStack.getItemMeta();
	    //UPDATE SKULL META
	    meta.setDisplayName(Messages.SKULL_NAME.replace("%owner%", skullowner).replace("%s%", skullowner.endsWith("s") ? "" : "s"));
	    meta.setOwner(skullowner);
	    //SET THE META TO THE ITEMSTACK
	    itemStack.setItemMeta(meta);
	    //ADD THE SKULL TO THE PRINCIPAL PLAYER INVENTORY
	    player.getInventory().addItem(itemStack);
	    //SEND MESSAGE
	    player.sendMessage(Messages.PREFIX+Messages.SKULL_RECIEVED);
	}

	//PERMISSION CHECK
	private boolean hasPermission(Player player, String perms) {
		// Denial feedback is sent here, so callers only need to return.
		if(!player.hasPermission(perms)){
			player.sendMessage(Messages.PREFIX+Messages.NO_PERMISSION);
        	Visuals.playError(player);
        	return false;
		}
		return true;
	}
	
	//HEAL SOMEONE METHOD
	private void heal(Player player) {
		player.setHealth(player.getMaxHealth());
		// Healing also refills food; 20 is a full food bar.
		player.setFoodLevel(20);
		player.sendMessage(Messages.PREFIX+Messages.HEALED);
		Visuals.playSound(player, Sounds.HEALED);
	}

	//FEED SOMEONE METHOD
	private void feed(Player player) {
		player.setFoodLevel(20);
		player.sendMessage(Messages.PREFIX+Messages.FEED);
		Visuals.playSound(player, Sounds.FEED);
	}
	
	//ITEMSTACK PREPARATION METHOD
	private ItemStack prepareItemStack(ItemStack itemStack){
		// Empty slots can come back as null; AIR is used instead so the swap always passes an item
		// to both slots.
		if(itemStack==null) return new ItemStack(Material.AIR);
		return itemStack;
	}
	
	//DAMAGE EVENT
	@EventHandler
	public void onDamage(EntityDamageEvent event){
		//CHECK IF THE DAMAGED IS A PLAYER
		if(!(event.getEntity() instanceof  Player)) return;
		//CHECK IF THE PLAYER IS IN GOD MODE
		Player entity = (Player) event.getEntity();
		// God state is read fresh from UserData on every damage event to a player, so a toggle
		// takes effect on the next hit.
		UserData data = new UserData(entity.getUniqueId());
		if(data.isGod()) event.setCancelled(true);
	}
}
