/*
 * Handles the admin command for players with "ess.admin". "extensions" lists each loaded extension
 * in one clickable chat line, coloured by version compatibility. "reload" reloads messages and
 * sounds from their files in the data folder. "help" prints usage. Every path returns true, so
 * Bukkit never shows its own usage text, even for unknown or extra arguments.
 */
package com.tellevik.vessentials;

import com.tellevik.vessentials.configfiles.DataManager;
import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.extension.ExtensionManager;
import com.tellevik.vessentials.utils.visuals.Visuals;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EssCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		// Console and other non-player senders are refused first, because the later branches use
		// Player-only calls such as spigot().
		if (!(sender instanceof Player))
		{
			sender.sendMessage(Messages.PREFIX + Messages.CONSOLE_BEPLAYER);
            return true;
		}
		
		final Player player = (Player)sender;
		
		if (!sender.hasPermission("ess.admin"))
		{
			player.sendMessage(Messages.PREFIX + Messages.NO_PERMISSION);
			Visuals.playError(player);
            return true;
		}
		
		if (args.length == 0)
		{
			 player.sendMessage(Messages.PREFIX + Messages.ESSENTIALS_UNKOWN_ARGS);
			 Visuals.playError(player);
			 return true;
		}
		
		if (args.length == 1)
		{
			if (args[0].equalsIgnoreCase("extensions"))
			{
				
				player.sendMessage(Messages.PREFIX + Messages.EXTENSION_LIST);
				TextComponent mainComp = new TextComponent();
				mainComp.addExtra(Messages.PREFIX);
				mainComp.setColor(ChatColor.GRAY);
				ExtensionManager.getExtensions().forEach(ext ->
				{
					// Strips the prefix and checks whether any name was already added, so commas
					// appear only between names: for extensions A and B the line reads "A, B".
					if (!mainComp.toPlainText().replace(Messages.PREFIX, "").isEmpty())
					{
						mainComp.addExtra(", ");
					}
					final TextComponent comp = new TextComponent(ext.getDescription().getName());
				
					String hover = "";
					// An extension is red when the plugin's own version string is missing from the
					// extension's compatible versions, and green otherwise.
					if (!ArrayUtils.contains(ext.getDescription().getCompatibleVersions(), vEssentials.getInstance().getDescription().getVersion()))
					{
						comp.setColor(ChatColor.RED);
						hover = Messages.EXTENSION_HOVER_INCOMPATIBLE;
					} else
					{
						comp.setColor(ChatColor.GREEN);
						hover = Messages.EXTENSION_HOVER_COMPATIBLE;
					}
					
					comp.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover).create()));
					mainComp.addExtra(comp);
				});
				
				player.spigot().sendMessage(mainComp);
				Visuals.playInformation(player);
				return true;
			}
			
			if (args[0].equalsIgnoreCase("reload"))
			{
				player.sendMessage(Messages.PREFIX + "Reloading Messages and Sounds.");
				// Each DataManager rereads its file into the static fields of the given class,
				// strings for messages and enums for sounds.
				DataManager messages = new DataManager("messages.yml",vEssentials.getInstance().getDataFolder(), Messages.class);
				messages.reloadStrings();
				DataManager sounds = new DataManager("sounds.yml", vEssentials.getInstance().getDataFolder(), Sounds.class);
				sounds.reloadEnums();
				Visuals.playSuccess(player);
			}
			
			// Reload has no return of its own and falls through to this check, which fails for
			// "reload", so it ends at the final return.
			if (args[0].equalsIgnoreCase("help"))
			{
				player.sendMessage(Messages.PREFIX + "§cAdmin Help Menu");
				player.sendMessage(Messages.PREFIX + "/ess extensions -> Look for loaded extensions");
				player.sendMessage(Messages.PREFIX + "/ess reload -> Reload Messages and Sounds.");
				Visuals.playInformation(player);
				return true;
			}
		}	
		return true;
	}
}
