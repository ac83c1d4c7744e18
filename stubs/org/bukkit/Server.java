// Stand-in for the Bukkit 1.12.2 API (org.bukkit.Server) of vEssentials' stand-in server in stubs/.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	String getVersion();

	Collection<? extends Player> getOnlinePlayers();

	World getWorld(String name);

	Player getPlayer(String name);

	Player getPlayer(UUID id);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	GameMode getDefaultGameMode();

	ConsoleCommandSender getConsoleSender();

	PluginCommand getPluginCommand(String name);
}
