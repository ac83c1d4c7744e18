// Stand-in for CraftBukkit 1.12.2's player (org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer) of vEssentials' stand-in server in stubs/:
// an online player's state; what reaches the player is printed on a line that starts with the player's name.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {

	private final String name;
	private final UUID uuid;
	private final EntityPlayer handle = new EntityPlayer();
	private final CraftInventory inventory;
	private final CraftInventory enderChest;
	private final Set<String> permissions = new CopyOnWriteArraySet<>();
	private volatile Location location;
	private volatile GameMode gameMode = GameMode.SURVIVAL;
	private volatile boolean online = true, op, sneaking, allowFlight, flying, playerTimeRelative = true;
	private volatile double health = 20;
	private volatile int foodLevel = 20;
	private volatile long playerTime;
	private volatile String openInventory = "none";

	public CraftPlayer(String name, Location location) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
		this.inventory = new CraftInventory("inventory of " + name, 36);
		this.enderChest = new CraftInventory("ender chest of " + name, 27);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	private void print(String line) {
		System.out.println(name + ": " + line);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent component) {
				print(component.toPlainText());
			}
		};
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("(sound) " + sound);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean hasPermission(String node) {
		// Ops get every node here; on Bukkit an op still lacks nodes whose default is false or
		// that are set false.
		return op || permissions.contains(node);
	}

	public void setOp(boolean value) {
		op = value;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	// the stand-in's own: where the player now stands
	public void setLocation(Location location) {
		this.location = location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public Location getEyeLocation() {
		// The eye height stays 1.62 here; the server lowers it while the player is sneaking or
		// sleeping.
		return getLocation().add(0, 1.62, 0);
	}

	@Override
	public boolean teleport(Location destination) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), destination.clone());
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		setLocation(event.getTo());
		print("(teleport) " + describe(location));
		return true;
	}

	@Override
	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public static String describe(Location loc) {
		return loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ();
	}

	@Override
	public boolean isDead() {
		return health <= 0;
	}

	@Override
	public boolean isOnGround() {
		// Fixed true here; the server reports whether the entity is really on the ground.
		return true;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// No range check here; CraftBukkit throws for health below 0 or above the maximum.
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		// Fixed 20 here; the server reads the max health attribute.
		return 20;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		// Turning flight off leaves flying set here; CraftBukkit also stops the player flying.
		allowFlight = flight;
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		// No check here; CraftBukkit throws when flying is set true while allowFlight is false.
		flying = value;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	@Override
	public void setPlayerTime(long time, boolean relative) {
		playerTime = time;
		playerTimeRelative = relative;
	}

	@Override
	public long getPlayerTime() {
		return playerTimeRelative ? getWorld().getTime() + playerTime : playerTime;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public Inventory getEnderChest() {
		return enderChest;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		return open(inventory.toString());
	}

	@Override
	public InventoryView openWorkbench(Location location, boolean force) {
		return open("workbench");
	}

	@Override
	public InventoryView openEnchanting(Location location, boolean force) {
		return open("enchanting table");
	}

	private InventoryView open(String what) {
		openInventory = what;
		print("(opens) " + what);
		return new InventoryView() {
		};
	}

	// one line with the player's state and its world's
	public String info() {
		return name + " " + describe(location) + " mode=" + gameMode + " allowFlight=" + allowFlight + " flying=" + flying
				+ " health=" + health + " food=" + foodLevel + " playerTime=" + getPlayerTime() + " hand=" + inventory.getItemInMainHand()
				+ " helmet=" + inventory.getHelmet() + " inventory=" + Arrays.toString(inventory.getContents()).replace(", null", "").replace("null", "")
				+ " open=" + openInventory + " | world time=" + getWorld().getTime() + " storm=" + getWorld().hasStorm() + " thunder=" + getWorld().isThundering();
	}
}
