/*
 * Checks /tp in its forms, plus /tphere, /tpall and /back, on one server where Alice is an
 * operator and Bob and Carol lack permissions. The assertions build on one another. Bob starts at
 * 5 64 5, and later targets are expected where earlier commands left Alice or Bob.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.sound;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TeleportTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		type("join Alice", "op Alice", "join Bob", "join Carol", "move Bob 5 64 5");
	}

	@Test
	void teleportsToPlayersAndCoordinates() {
		List<String> out = type("Alice /tp Bob");
		assertTrue(out.contains("Alice: (teleport) world 5.0 64.0 5.0"));
		assertTrue(out.contains(said("Alice", Messages.TELEPORT_SUCCESSFUL)));
		assertTrue(out.contains(sound("Alice", Sounds.TELEPORTATION)));
		// With two names, the first player is sent to the second. The operator who typed it gets
		// the sender message.
		out = type("Alice /tp Carol Bob");
		assertTrue(out.contains("Carol: (teleport) world 5.0 64.0 5.0"));
		assertTrue(out.contains(said("Carol", Messages.TELEPORT_SUCCESSFUL)));
		assertTrue(out.contains(said("Alice", Messages.TELEPORT_SUCCESSFUL_SENDER)));
		assertTrue(type("Alice /teleport 1 70 -1").contains("Alice: (teleport) world 1.0 70.0 -1.0"));
		// Three numbers after a name move that player instead of the one who typed.
		assertTrue(type("Alice /tp Bob 2 66 2").contains("Bob: (teleport) world 2.0 66.0 2.0"));
		// /tphere brings Bob to Alice, who is still at 1 70 -1 from /teleport.
		assertTrue(type("Alice /tphere Bob").contains("Bob: (teleport) world 1.0 70.0 -1.0"));
		// Carol is moved away first, so /tpall brings her back to Alice at 1 70 -1.
		out = type("Alice /tp Carol 9 64 9", "Alice /tpall");
		assertTrue(out.contains("Carol: (teleport) world 1.0 70.0 -1.0"));
		assertTrue(out.contains(said("Alice", Messages.TELEPORT_SUCCESSFUL_SENDER)));
	}

	@Test
	void refusesCoordinatesThatAreNotNumbersAndOtherForms() {
		List<String> out = type("Alice /tp 1 x 3", "Alice /tp Bob 1 2 three");
		assertTrue(out.contains(said("Alice", Messages.TELEPORT_INVALID_COORDINATES)));
		// Neither bad set of coordinates may print any teleport line, whichever place holds the
		// non-number.
		assertTrue(out.stream().noneMatch(line -> line.contains("(teleport)")));
		assertTrue(type("Alice /tp").contains(said("Alice", Messages.TELEPORT_USE)));
		assertTrue(type("Alice /tp Nobody").contains(said("Alice", Messages.PLAYER_OFFLINE.replace("%player%", "Nobody"))));
		assertTrue(type("Bob /tp Alice").contains(said("Bob", Messages.NO_PERMISSION)));
	}

	@Test
	void backGoesToWhereThePlayerWasBeforeTheLastTeleport() {
		type("join Dave", "perm Dave ess.back", "perm Dave ess.teleport.bypass");
		assertTrue(type("Dave /back").contains(said("Dave", Messages.TELEPORT_LAST_LOCATION_UNKOWN)));
		// The operator, not Dave, moves him, and /back is still expected to return him to 3 64 3,
		// where he was before that teleport.
		List<String> out = type("move Dave 3 64 3", "Alice /tp Dave 9 64 9", "Dave /back");
		assertTrue(out.contains("Dave: (teleport) world 3.0 64.0 3.0"));
		assertTrue(out.contains(said("Dave", Messages.TELEPORT_LAST_LOCATION)));
		// /back itself counts as a teleport, so a second /back returns to 9 64 9.
		assertTrue(type("Dave /back").contains("Dave: (teleport) world 9.0 64.0 9.0"));
	}
}
