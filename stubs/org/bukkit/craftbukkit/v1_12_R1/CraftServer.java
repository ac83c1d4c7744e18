// Stand-in for CraftBukkit 1.12.2's server (org.bukkit.craftbukkit.v1_12_R1.CraftServer) of vEssentials' stand-in server in stubs/:
// one world, the online players, the plug-ins, the command map (field commandMap, as the real one) and the scheduler.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_12_R1.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;

public final class CraftServer implements Server {

	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final SimplePluginManager pluginManager = new SimplePluginManager(this);
	private final CraftScheduler scheduler = new CraftScheduler();
	private final ConsoleCommandSender console = new ColouredConsoleSender();
	private final CraftWorld world = new CraftWorld("world");
	private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();

	public CraftServer() {
		Bukkit.setServer(this);
	}

	// loads the plug-ins whose plugin.yml the class loader sees, registers their commands and enables them
	public void loadPlugins(ClassLoader classLoader) throws IOException {
		Plugin[] plugins = pluginManager.loadPlugins(classLoader);
		for (Plugin plugin : plugins) {
			for (Command command : PluginCommandYamlParser.parse(plugin)) {
				commandMap.register(plugin.getName(), command);
			}
		}
		for (Plugin plugin : plugins) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public void disablePlugins() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		if (commandMap.dispatch(sender, commandLine)) {
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	// a player joins at the world's spawn; the join message the event ends with is printed
	public CraftPlayer join(String name) {
		CraftPlayer player = new CraftPlayer(name, world.getSpawnLocation());
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			System.out.println(event.getJoinMessage());
		}
		return player;
	}

	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		player.setOnline(false);
		if (event.getQuitMessage() != null) {
			System.out.println(event.getQuitMessage());
		}
	}

	@Override
	public String getVersion() {
		// A fixed string here, while CraftBukkit builds it from the build's version.
		return "git-StandIn (MC: 1.12.2)";
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// Returns the live list, while CraftBukkit returns an unmodifiable view.
		return players;
	}

	@Override
	public World getWorld(String name) {
		// Names must match exactly here, while CraftBukkit matches world names in any case.
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		// Takes the first prefix match in join order, while CraftBukkit picks the match closest in
		// length: for "Al" with Alexander joined before Alan, this gives Alexander and CraftBukkit
		// gives Alan.
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Player getPlayer(UUID id) {
		for (Player player : players) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public SimplePluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CraftScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public GameMode getDefaultGameMode() {
		// Always SURVIVAL here, while CraftBukkit returns the configured default.
		return GameMode.SURVIVAL;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		Command command = commandMap.getCommand(name);
		return command instanceof PluginCommand ? (PluginCommand) command : null;
	}
}
