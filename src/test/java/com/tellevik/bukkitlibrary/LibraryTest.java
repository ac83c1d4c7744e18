package com.tellevik.bukkitlibrary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.bukkitlibrary.utils.BukkitFileManager;
import com.tellevik.bukkitlibrary.utils.BukkitItemUtils;
import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.vFireParticle;
import com.tellevik.vessentials.StandIn;
import com.tellevik.vessentials.vEssentials;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_12_R1.EnumParticle;
import net.minecraft.server.v1_12_R1.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LibraryTest {

	private static CraftPlayer alice;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		StandIn.type("join Alice");
		alice = StandIn.player("Alice");
	}

	private static List<PacketPlayOutWorldParticles> sent(EnumParticle particle) {
		return alice.getHandle().playerConnection.sentPackets.stream().map(packet -> (PacketPlayOutWorldParticles) packet)
				.filter(packet -> packet.particle == particle).collect(Collectors.toList());
	}

	@Test
	void ringsAndBloodSplatterReachThePlayer() throws Exception {
		Location center = new Location(alice.getWorld(), 10, 64, 10);
		new vFireParticle().rings(ParticleEff.REDSTONE, vEssentials.getInstance(), BlockFace.UP, 0, 1, center, Color.BLUE, null);
		new vFireParticle().bloodSplatter(alice, vEssentials.getInstance(), 1);
		Thread.sleep(300);

		// a ring of 20 points round the place 2 above the centre, each added to the last, coloured blue
		List<PacketPlayOutWorldParticles> ring = sent(EnumParticle.REDSTONE);
		double x = 10, z = 10;
		for (int i = 0; i < 20; i++) {
			x += Math.cos(2 * Math.PI * i / 20) * 0.3;
			z += Math.sin(2 * Math.PI * i / 20) * 0.3;
			assertEquals((float) x, ring.get(i).x, 1e-4);
			assertEquals(66, ring.get(i).y);
			assertEquals((float) z, ring.get(i).z, 1e-4);
			assertArrayEquals(new float[] {-1 / 255f, -1 / 255f, 1}, new float[] {ring.get(i).offsetX, ring.get(i).offsetY, ring.get(i).offsetZ});
		}
		// blood of redstone or nether wart blocks at the player's chest
		List<PacketPlayOutWorldParticles> blood = sent(EnumParticle.BLOCK_CRACK);
		assertTrue(blood.size() > 1);
		for (PacketPlayOutWorldParticles packet : blood) {
			assertTrue(Arrays.asList(152, 214).contains(packet.data[0]));
			assertEquals((float) (64 + 1.62 - 0.6), packet.y, 1e-4);
		}
	}

	// a turned vector keeps its length: each step of a ring facing EAST stays 0.3, each point circling stays 1 from its center
	@Test
	void turnedFormationsKeepTheirSize() throws Exception {
		Location place = new Location(alice.getWorld(), 30, 64, 30);
		new vFireParticle().rings(ParticleEff.FLAME, vEssentials.getInstance(), BlockFace.EAST, 0, 1, place, null, null);
		new vFireParticle().particleCircling(ParticleEff.HEART, vEssentials.getInstance(), 1, place, null, null);
		Thread.sleep(300);

		List<PacketPlayOutWorldParticles> ring = sent(EnumParticle.FLAME);
		for (int i = 1; i < 20; i++) {
			assertEquals(0.3, distance(ring.get(i), ring.get(i - 1).x, ring.get(i - 1).y, ring.get(i - 1).z), 1e-4);
		}
		List<PacketPlayOutWorldParticles> circling = sent(EnumParticle.HEART);
		assertTrue(circling.size() > 1);
		for (PacketPlayOutWorldParticles packet : circling) {
			assertEquals(1, distance(packet, 30, 65, 30), 1e-4);
		}
	}

	private static double distance(PacketPlayOutWorldParticles packet, double x, double y, double z) {
		return Math.sqrt((packet.x - x) * (packet.x - x) + (packet.y - y) * (packet.y - y) + (packet.z - z) * (packet.z - z));
	}

	@Test
	void fileManagerReadsBackWhatItWroteAndGlowHidesItsEnchantment() {
		File file = new File("plugins/vEssentials/library.yml");
		BukkitFileManager written = new BukkitFileManager(vEssentials.getInstance(), file);
		written.setLocation("place", new Location(Bukkit.getWorld("world"), 1.5, 70, -2, 90, 15));
		written.setList("names", Arrays.asList("Alice", "Bob"));
		BukkitFileManager read = new BukkitFileManager(vEssentials.getInstance(), file);
		Location place = read.getLocation("place");
		assertEquals(Arrays.asList("world", 1.5, 70.0, -2.0, 90f, 15f),
				Arrays.asList(place.getWorld().getName(), place.getX(), place.getY(), place.getZ(), place.getYaw(), place.getPitch()));
		assertEquals(Arrays.asList("Alice", "Bob"), read.getList("names"));

		ItemStack item = BukkitItemUtils.glow(new ItemStack(Material.STONE));
		assertEquals(1, item.getEnchantmentLevel(Enchantment.DURABILITY));
		assertTrue(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
	}
}
