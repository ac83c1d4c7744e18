/*
 * A PluginExtension whose onEnable prints its name and data folder. It then registers, through
 * vEssentials, a BukkitCommand named hello under testext that answers any sender, and registers
 * itself to greet each joining player. onDisable prints that it was disabled.
 */
package com.tellevik.vessentials;

import com.tellevik.vessentials.extension.PluginExtension;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/** An extension, as ExtensionTest puts it in a jar, that registers a command and a listener. */
public class TestExtension extends PluginExtension implements Listener {

	@Override
	public void onEnable() {
		System.out.println(getDescription().getName() + " enabled in " + getDataFolder().getPath());
		getVEssentials().registerCommand("testext", new BukkitCommand("hello") {
			@Override
			public boolean execute(CommandSender sender, String label, String[] args) {
				sender.sendMessage("Hello from " + getDescription().getName());
				return true;
			}
		});
		// The extension passes itself as the listener, so onJoin can only run once onEnable has
		// registered it.
		getVEssentials().registerEvent(this);
	}

	@Override
	public void onDisable() {
		System.out.println(getDescription().getName() + " disabled");
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		event.getPlayer().sendMessage(getDescription().getName() + " greets you");
	}
}
