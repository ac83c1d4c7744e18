// Stand-in for the Minecraft server's start and console (org.bukkit.craftbukkit.Main) of vEssentials' stand-in server in stubs/:
// loads and enables the plug-ins on the class path, then reads console lines until "stop" or the end of input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

/**
 * Unlike CraftBukkit's Main, which parses command-line options and starts the game server, this
 * loads the plug-ins and then acts out scripted console lines such as join, move or a player's
 * /command.
 */
public class Main {

	public static void main(String[] args) throws IOException {
		CraftServer server = start(Main.class.getClassLoader());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			execute(line);
		}
		server.disablePlugins();
		System.exit(0);
	}

	public static CraftServer start(ClassLoader classLoader) throws IOException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		CraftServer server = new CraftServer();
		server.loadPlugins(classLoader);
		return server;
	}

	// one console line, as the README lists them
	public static void execute(String line) {
		CraftServer server = (CraftServer) Bukkit.getServer();
		String[] a = line.trim().split(" +");
		try {
			if (a[0].isEmpty()) {
				return;
			} else if (a[0].startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
			} else if (a[0].equals("join")) {
				server.join(a[1]);
			} else if (a[0].equals("block")) {
				((CraftWorld) server.getWorld("world")).setBlock(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]),
						Material.valueOf(a[4].toUpperCase()), a.length > 5 ? Byte.parseByte(a[5]) : 0);
			} else if (a[0].equals("wait")) {
				Thread.sleep((long) (Double.parseDouble(a[1]) * 1000));
			} else if (a.length > 1 && a[1].startsWith("/")) {
				server.dispatchCommand(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
			} else {
				playerLine(server, a, player(a[1]));
			}
		} catch (Exception ex) {
			System.out.println("Cannot do '" + line.trim() + "': " + ex);
		}
	}

	private static CraftPlayer player(String name) {
		CraftPlayer player = (CraftPlayer) Bukkit.getPlayer(name);
		if (player == null || !player.getName().equalsIgnoreCase(name)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static void playerLine(Server server, String[] a, CraftPlayer player) {
		switch (a[0]) {
			case "quit":
				((CraftServer) server).quit(player);
				break;
			case "op":
				player.setOp(true);
				break;
			case "perm":
				player.addPermission(a[2]);
				break;
			case "move":
				move(player, new Location(player.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				break;
			case "jump":
				player.getHandle().motY = 0.42;
				move(player, player.getLocation());
				player.getHandle().motY = 0;
				break;
			case "sneak":
				PlayerToggleSneakEvent sneak = new PlayerToggleSneakEvent(player, !player.isSneaking());
				server.getPluginManager().callEvent(sneak);
				if (!sneak.isCancelled()) {
					player.setSneaking(sneak.isSneaking());
				}
				break;
			case "damage":
				EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.CUSTOM, 1);
				server.getPluginManager().callEvent(damage);
				if (!damage.isCancelled()) {
					player.setHealth(Math.max(0, player.getHealth() - damage.getDamage()));
				}
				break;
			case "respawn":
				PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, player.getWorld().getSpawnLocation(), false);
				server.getPluginManager().callEvent(respawn);
				player.setLocation(respawn.getRespawnLocation());
				player.setHealth(20);
				System.out.println(player.getName() + ": (respawn) " + CraftPlayer.describe(respawn.getRespawnLocation()));
				break;
			case "info":
				System.out.println(player.info());
				break;
			default:
				throw new IllegalArgumentException("unknown line");
		}
	}

	// the player moves unless the move is cancelled, or a listener teleported the player meanwhile
	private static void move(CraftPlayer player, Location to) {
		Location from = player.getLocation();
		PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
		Bukkit.getPluginManager().callEvent(event);
		Location now = player.getLocation();
		if (!event.isCancelled() && now.getX() == from.getX() && now.getY() == from.getY() && now.getZ() == from.getZ()) {
			player.setLocation(event.getTo());
			System.out.println(player.getName() + ": (moves) " + CraftPlayer.describe(event.getTo()));
		}
	}
}
