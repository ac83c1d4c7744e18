// Stand-in for CraftBukkit 1.12.2's world (org.bukkit.craftbukkit.v1_12_R1.CraftWorld) of vEssentials' stand-in server in stubs/:
// time, storm, thunder and blocks that can be set, AIR elsewhere.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.entity.Player;

public class CraftWorld implements World {

	private final String name;
	private final Map<String, Object[]> blocks = new ConcurrentHashMap<>();
	private volatile long time;
	private volatile boolean storm;
	private volatile boolean thundering;

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public void setTime(long time) {
		// A negative time stays negative here (-1000 gives -1000), while CraftBukkit moves the
		// clock forward to 23000.
		this.time = time % 24000;
	}

	@Override
	public boolean hasStorm() {
		return storm;
	}

	@Override
	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	@Override
	public boolean isThundering() {
		return thundering;
	}

	@Override
	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	@Override
	public Location getSpawnLocation() {
		// A fixed point here, while CraftBukkit returns the world's stored spawn.
		return new Location(this, 0.5, 64, 0.5);
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	public void setBlock(int x, int y, int z, Material type, byte data) {
		if (type == Material.AIR) {
			blocks.remove(x + "," + y + "," + z);
		} else {
			blocks.put(x + "," + y + "," + z, new Object[] {type, data});
		}
	}

	public Material getType(int x, int y, int z) {
		Object[] block = blocks.get(x + "," + y + "," + z);
		return block == null ? Material.AIR : (Material) block[0];
	}

	public byte getData(int x, int y, int z) {
		Object[] block = blocks.get(x + "," + y + "," + z);
		return block == null ? 0 : (Byte) block[1];
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				player.playSound(location, sound, volume, pitch);
			}
		}
	}
}
