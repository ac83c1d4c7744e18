/*
 * Checks the world and per-player time and weather commands typed by the operator Alice, reading
 * results from the world and player objects. /night is expected to set 18000 and /day 0.
 * /privatetime takes night or a number, and anything else gives INTEGER_INVALID.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.player;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import org.bukkit.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TimeWeatherTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		type("join Alice", "op Alice");
	}

	@Test
	void changesTheTimeAndThePrivateTime() {
		World world = player("Alice").getWorld();
		assertTrue(type("Alice /night").contains(said("Alice", Messages.TIME_CHANGED)));
		assertEquals(18000, world.getTime());
		type("Alice /day");
		assertEquals(0, world.getTime());
		assertTrue(type("Alice /privatetime night").contains(said("Alice", Messages.TIME_PRIVATE_CHANGED)));
		assertEquals(18000, player("Alice").getPlayerTime());
		type("Alice /privatetime 1000");
		assertEquals(1000, player("Alice").getPlayerTime());
		assertTrue(type("Alice /privatetime soon").contains(said("Alice", Messages.INTEGER_INVALID)));
		// Bob joins without op, so /day is refused.
		assertTrue(type("join Bob", "Bob /day").contains(said("Bob", Messages.NO_PERMISSION)));
	}

	@Test
	void changesTheWeather() {
		World world = player("Alice").getWorld();
		assertTrue(type("Alice /storm").contains(said("Alice", Messages.WEATHER_CHANGED)));
		assertTrue(world.hasStorm());
		type("Alice /sun");
		assertFalse(world.hasStorm());
		// /rain is expected to leave both storm and thunder on, while /storm is only checked for
		// the storm.
		type("Alice /rain");
		assertTrue(world.hasStorm());
		assertTrue(world.isThundering());
	}
}
