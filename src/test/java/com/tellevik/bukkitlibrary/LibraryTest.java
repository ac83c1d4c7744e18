/*
 * Drives the particle and item helpers against one joined player and checks the particle packets
 * recorded on that player's connection, plus a file round trip. Each effect is called, the test
 * waits, then sent picks the packets out by particle type in send order, so positions can be
 * checked by index against circle formulas. The recorded list is shared by all tests here and
 * never cleared, so each test reads particle types that no other test in this class sends.
 */
package com.tellevik.bukkitlibrary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.bukkitlibrary.utils.BukkitFileManager;
import com.tellevik.bukkitlibrary.utils.BukkitItemUtils;
import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;
import com.tellevik.bukkitlibrary.visuals.particle.util.ParticleColorUtil;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.ColorNote;
import com.tellevik.bukkitlibrary.visuals.particle.util.formationen.ColorParticle;
import com.tellevik.bukkitlibrary.visuals.particle.vFireParticle;
import com.tellevik.vessentials.StandIn;
import com.tellevik.vessentials.utils.visuals.Visuals;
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

	/**
	 * Keeps send order, which the indexed checks below rely on; each packet is cast to the
	 * particle packet before its type is compared.
	 */
	private static List<PacketPlayOutWorldParticles> sent(EnumParticle particle) {
		return alice.getHandle().playerConnection.sentPackets.stream().map(packet -> (PacketPlayOutWorldParticles) packet)
				.filter(packet -> packet.particle == particle).collect(Collectors.toList());
	}

	@Test
	void ringsAndBloodSplatterReachThePlayer() throws Exception {
		Location center = new Location(alice.getWorld(), 10, 64, 10);
		new vFireParticle().rings(ParticleEff.REDSTONE, vEssentials.getInstance(), BlockFace.UP, 0, 1, center, Color.BLUE, null);
		new vFireParticle().bloodSplatter(alice, vEssentials.getInstance(), 1);
		// Waits for the packets the effects send after the calls return; reading sooner may find
		// fewer than the loops below index.
		Thread.sleep(300);

		// a ring of 20 points, 0.3 round the place 2 above the centre, coloured blue
		List<PacketPlayOutWorldParticles> ring = sent(EnumParticle.REDSTONE);
		for (int i = 0; i < 20; i++) {
			// Point i sits at angle 2πi/20 on a radius of 0.3: for i = 5 the angle is π/2, so x =
			// 10 and z = 10.3; the cast matches the float fields of the packet.
			assertEquals((float) (10 + Math.cos(2 * Math.PI * i / 20) * 0.3), ring.get(i).x, 1e-4);
			assertEquals(66, ring.get(i).y);
			assertEquals((float) (10 + Math.sin(2 * Math.PI * i / 20) * 0.3), ring.get(i).z, 1e-4);
			// The Z offset is blue over 255, 255/255 = 1, as OrdinaryColor computes it.
			assertArrayEquals(new float[] {-1 / 255f, -1 / 255f, 1}, new float[] {ring.get(i).offsetX, ring.get(i).offsetY, ring.get(i).offsetZ});
		}
		// blood of redstone or nether wart blocks at the player's chest
		List<PacketPlayOutWorldParticles> blood = sent(EnumParticle.BLOCK_CRACK);
		assertTrue(blood.size() > 1);
		for (PacketPlayOutWorldParticles packet : blood) {
			// data[0] is the block state id | data << 12 from ParticleData, so with data 0 it is
			// the plain block id.
			assertTrue(Arrays.asList(152, 214).contains(packet.data[0]));
			// 64 + 1.62 - 0.6 = 65.02 for every blood packet.
			assertEquals((float) (64 + 1.62 - 0.6), packet.y, 1e-4);
		}
	}

	// a turned vector keeps its length: a ring facing EAST stays 0.3 from its center, each point circling 1
	@Test
	void turnedFormationsKeepTheirSize() throws Exception {
		Location place = new Location(alice.getWorld(), 30, 64, 30);
		new vFireParticle().rings(ParticleEff.FLAME, vEssentials.getInstance(), BlockFace.EAST, 0, 1, place, null, null);
		new vFireParticle().particleCircling(ParticleEff.HEART, vEssentials.getInstance(), 1, place, null, null);
		Thread.sleep(300);

		List<PacketPlayOutWorldParticles> ring = sent(EnumParticle.FLAME);
		for (int i = 0; i < 20; i++) {
			assertEquals(0.3, distance(ring.get(i), 30, 65, 29), 1e-4);
		}
		List<PacketPlayOutWorldParticles> circling = sent(EnumParticle.HEART);
		assertTrue(circling.size() > 1);
		for (PacketPlayOutWorldParticles packet : circling) {
			assertEquals(1, distance(packet, 30, 65, 30), 1e-4);
		}
	}

	// a disc of 20 points round the place 2 above, the first in the direction given in degrees
	@Test
	void discIsRoundItsCenter() throws Exception {
		new vFireParticle().scheibe(ParticleEff.CLOUD, vEssentials.getInstance(), BlockFace.UP, 90, 1, new Location(alice.getWorld(), 50, 64, 50), null, null);
		Thread.sleep(300);

		List<PacketPlayOutWorldParticles> disc = sent(EnumParticle.CLOUD);
		for (int i = 0; i < 20; i++) {
			assertEquals(0.3, distance(disc.get(i), 50, 66, 50), 1e-4);
		}
		// Points step 360/20 = 18 degrees; the first lies at 90 degrees, cos 0 and sin 1, so x
		// stays 50 and z = 50.3.
		assertEquals(50.3, disc.get(0).z, 1e-4);
		// Five steps later the angle is 90 + 5 * 18 = 180 degrees, cos -1, so x = 50 - 0.3 = 49.7.
		assertEquals(49.7, disc.get(5).x, 1e-4);
	}

	// the teleport rings of vEssentials rise round the place; coloured notes and particles stop after their interval
	@Test
	void animationsPlayAndStop() throws Exception {
		Visuals.circlingHelix(new Location(alice.getWorld(), 70, 64, 70), 1);
		new ColorNote(new Location(alice.getWorld(), 70, 64, 70), ParticleEff.NOTE, ParticleColorUtil.EnumNoteColor.DeepPink, 1).play(vEssentials.getInstance());
		new ColorParticle(new Location(alice.getWorld(), 70, 64, 70), ParticleEff.SPELL_MOB, Color.GREEN, 1).play(vEssentials.getInstance());
		Thread.sleep(300);
		// A point above y 65, more than one block over the place, shows the helix climbed past its
		// start.
		assertTrue(sent(EnumParticle.CRIT_MAGIC).stream().anyMatch(packet -> packet.y > 65));

		Thread.sleep(1000);
		// Counts are taken 1.3 s after the calls; if they grow in the next 300 ms, a repeating
		// task is still sending.
		int notes = sent(EnumParticle.NOTE).size(), particles = sent(EnumParticle.SPELL_MOB).size();
		Thread.sleep(300);
		assertEquals(notes, sent(EnumParticle.NOTE).size());
		assertEquals(particles, sent(EnumParticle.SPELL_MOB).size());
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
		// A second manager on the same file reads what the first wrote, so the check sees the
		// stored file rather than values held by the writer.
		BukkitFileManager read = new BukkitFileManager(vEssentials.getInstance(), file);
		Location place = read.getLocation("place");
		// List equality uses equals on boxed values, so each expected value must have the matching
		// type: 70.0 as a Double for getY, 90f and 15f as Floats for yaw and pitch; a bare 70
		// would be an Integer and fail.
		assertEquals(Arrays.asList("world", 1.5, 70.0, -2.0, 90f, 15f),
				Arrays.asList(place.getWorld().getName(), place.getX(), place.getY(), place.getZ(), place.getYaw(), place.getPitch()));
		assertEquals(Arrays.asList("Alice", "Bob"), read.getList("names"));

		ItemStack item = BukkitItemUtils.glow(new ItemStack(Material.STONE));
		// glow must leave level 1 of DURABILITY on the item and set HIDE_ENCHANTS on its meta.
		assertEquals(1, item.getEnchantmentLevel(Enchantment.DURABILITY));
		assertTrue(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
	}
}
