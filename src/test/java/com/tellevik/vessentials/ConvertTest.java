/*
 * Writes user data and config in two older layouts, starts the server and checks that homes, spawn
 * and the home limit were carried into vEssentials and that the old folders were moved under
 * plugins/disabled. The converted elevator block is then checked with a jump.
 */
package com.tellevik.vessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.utils.data.UserData;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class ConvertTest {

	private static final UUID ESSENTIALS_USER = UUID.fromString("11111111-1111-1111-1111-111111111111");
	private static final UUID LIGHT_USER = UUID.fromString("22222222-2222-2222-2222-222222222222");

	private static void write(String path, String yaml) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml.getBytes("UTF-8"));
	}

	@Test
	void movesEssentialsAndEssentialsLightDataAtStart() throws Exception {
		// Clears earlier files so only the files written below are there at start.
		StandIn.clean();
		write("plugins/Essentials/userdata/" + ESSENTIALS_USER + ".yml",
				"homes:\n  house:\n    world: world\n    x: 1.5\n    y: 65.0\n    z: -3.5\n    yaw: 90.0\n    pitch: 10.0\n");
		write("plugins/Essentials/userdata/settings.yml", "homes:\n  skipped:\n    world: world\n");
		// This layout keeps each home as one comma list of world, x, y, z, yaw and pitch, so base
		// lands at y 70 with yaw 45.
		write("plugins/Essentials_Light/Userdata/" + LIGHT_USER + ".yml", "Homes:\n  base: world,10.0,70.0,12.0,45.0,0.0\n");
		write("plugins/Essentials_Light/Userdata/settings.yml", "Homes:\n  skipped: world,0,0,0,0,0\n");
		write("plugins/Essentials_Light/config.yml", "Essentials:\n  Spawn: world,5.0,64.0,6.0,180.0,0.0\n  Homes:\n    User: 2\n"
				+ "  Elevator:\n    enabled: true\n    distance: 10\n    block: DIAMOND_BLOCK\n");
		StandIn.start(getClass().getClassLoader());

		Location house = new UserData(ESSENTIALS_USER).getHome("house");
		assertEquals(1.5, house.getX());
		assertEquals(-3.5, house.getZ());
		assertEquals(90, house.getYaw());
		Location base = new UserData(LIGHT_USER).getHome("base");
		assertEquals("world", base.getWorld().getName());
		assertEquals(70, base.getY());
		assertEquals(45, base.getYaw());
		FileConfiguration config = vEssentials.getInstance().getConfig();
		assertEquals(6, config.getDouble("vessentials.spawn.z"));
		// The yaw is stored as text, so it is read with getString and compared to "180.0", while z
		// is read as a number.
		assertEquals("180.0", config.getString("vessentials.spawn.yaw"));
		assertEquals(2, config.getInt("vessentials.homes.user"));
		assertTrue(new File("plugins/disabled/Essentials/userdata").isDirectory());
		assertTrue(new File("plugins/disabled/Essentials_Light/config.yml").isFile());
		assertFalse(new File("plugins/Essentials").exists() || new File("plugins/Essentials_Light").exists());
		// the elevator runs on the converted block_below
		StandIn.type("block 0 62 0 DIAMOND_BLOCK", "block 0 63 0 GOLD_BLOCK", "block 0 67 0 DIAMOND_BLOCK", "block 0 68 0 GOLD_BLOCK");
		StandIn.type("join Alice", "move Alice 0.5 64 0.5", "jump Alice");
		// The lower diamond block sits at 62 with gold on 63, so the player stands at 64; the pair
		// at 67 and 68 puts the landing at 69.
		assertEquals(69, StandIn.player("Alice").getLocation().getY());
	}
}
