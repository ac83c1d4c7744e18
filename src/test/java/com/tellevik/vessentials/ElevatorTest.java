/*
 * Builds elevator pairs out of blocks and checks that a jump lifts a player to the next pair above
 * and sneaking lowers them, and that the player stays put when no pair or no room is there.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.player;
import static com.tellevik.vessentials.StandIn.sound;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Sounds;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ElevatorTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
	}

	// block_below IRON_BLOCK and block_above GOLD_BLOCK, as config.yml has them; a player stands on the gold
	private static void pair(int x, int y) {
		// A pair at y puts the standing height at y + 2: pair(0, 62) gives 64 and pair(0, 67)
		// gives 69.
		type("block " + x + " " + y + " 0 IRON_BLOCK", "block " + x + " " + (y + 1) + " 0 GOLD_BLOCK");
	}

	@Test
	void jumpCarriesUpAndSneakCarriesDown() {
		pair(0, 62);
		pair(0, 67);
		type("join Alice", "move Alice 0.5 64 0.5");
		assertTrue(type("jump Alice").contains(sound("Alice", Sounds.ELEVATOR_USE)));
		assertEquals(69, player("Alice").getLocation().getY());
		type("sneak Alice");
		assertEquals(64, player("Alice").getLocation().getY());
		assertTrue(player("Alice").isSneaking());
	}

	@Test
	void staysWithoutAPairAboveOrRoomThere() {
		pair(5, 62);
		type("join Bob", "move Bob 5.5 64 0.5", "jump Bob");
		assertEquals(64, player("Bob").getLocation().getY());
		pair(10, 62);
		pair(10, 67);
		// The stone at 70 fills the block where the head of a player standing at 69 would be, so
		// the jump leaves the player at 64.
		type("block 10 70 0 STONE", "move Bob 10.5 64 0.5", "jump Bob");
		assertEquals(64, player("Bob").getLocation().getY());
	}

	// block_above STEP on IRON_BLOCK: the player stands on the lower slab; a top-half slab two above the upper one leaves room
	@Test
	void slabElevatorNeedsRoomForTheHalfBlock() {
		vEssentials.getInstance().getConfig().set("vessentials.elevator.block_above", "STEP");
		// Constructed after the config change; the slab checks below rely on it using STEP.
		new Elevator();
		type("block 20 62 0 IRON_BLOCK", "block 20 63 0 STEP", "block 20 67 0 IRON_BLOCK", "block 20 68 0 STEP", "block 20 70 0 STEP 8");
		type("join Carol", "move Carol 20.5 63.5 0.5", "jump Carol");
		// Standing on a slab adds half a block: the lower slab at 63 gives 63.5, the upper slab at
		// 68 gives 68.5.
		assertEquals(68.5, player("Carol").getLocation().getY());
		type("sneak Carol");
		assertEquals(63.5, player("Carol").getLocation().getY());
		type("block 20 70 0 STEP 0", "jump Carol");
		// With data 0 instead of 8, the slab at 70 leaves too little room, and the player stays at
		// 63.5.
		assertEquals(63.5, player("Carol").getLocation().getY());
	}
}
