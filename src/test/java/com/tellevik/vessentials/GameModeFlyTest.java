/*
 * Runs the gamemode and fly commands through StandIn's console and checks the resulting game
 * modes, flight flags, and the chat and sound lines each player gets. One server is started for
 * the whole class, with Alice as operator and Bob without rights, so state carries over from one
 * assertion to the next. Each type() returns only the lines printed while it ran, so each output
 * is read right after its command.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.player;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.sound;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;

import java.util.List;

import org.bukkit.GameMode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GameModeFlyTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		type("join Alice", "op Alice", "join Bob");
	}

	@Test
	void changesListsAndRefusesGameModes() {
		// The numeric argument 1 gives CREATIVE, and both the message and the sound go to Alice,
		// who typed it.
		List<String> out = type("Alice /gm 1");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		assertTrue(out.contains(said("Alice", Messages.GAMEMODE_CHANGE)));
		assertTrue(out.contains(sound("Alice", Sounds.GAMEMODE_CHANGE_CREATIVE)));
		out = type("Alice /gmsp Bob");
		assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
		// The expected text fills %player% with the target's name and %s% with s, which is how the
		// message for others is filled.
		assertTrue(out.contains(said("Alice", Messages.GAMEMODE_CHANGE_OTHERS.replace("%player%", "Bob").replace("%s%", "s"))));
		assertTrue(type("Alice /gamemode adventure").contains(sound("Alice", Sounds.GAMEMODE_CHANGE_ADVENTURE)));
		out = type("Alice /gm list");
		assertTrue(out.contains(said("Alice", Messages.GAMEMODE_ALL_ARGUMENTS)));
		assertTrue(out.contains(said("Alice", "survival, creative, adventure, spectator")));

		// An unknown mode such as 7 is refused, and Alice stays in adventure, the mode that
		// /gamemode adventure set just before.
		assertTrue(type("Alice /gm 7").contains(said("Alice", Messages.GAMEMODE_UNKNOWN_ARGS)));
		assertEquals(GameMode.ADVENTURE, player("Alice").getGameMode());
		assertTrue(type("Alice /gm").contains(said("Alice", Messages.GAMEMODE_USE)));
		assertTrue(type("Bob /gms").contains(said("Bob", Messages.NO_PERMISSION)));
		// ess.gamemode alone does not let Bob change another player's mode, so Alice keeps
		// adventure.
		assertTrue(type("perm Bob ess.gamemode", "Bob /gmc Alice").contains(said("Bob", Messages.NO_PERMISSION)));
		assertEquals(GameMode.ADVENTURE, player("Alice").getGameMode());
	}

	@Test
	void togglesFlight() {
		List<String> out = type("join Carol", "op Carol", "Carol /fly");
		assertTrue(player("Carol").getAllowFlight());
		assertTrue(out.contains(said("Carol", Messages.FLY_CHANGE_ON)));
		// Flying is switched on by hand so the next /fly can be checked to clear both the
		// allowance and active flight.
		player("Carol").setFlying(true);
		out = type("Carol /fly");
		assertFalse(player("Carol").getAllowFlight() || player("Carol").isFlying());
		assertTrue(out.contains(said("Carol", Messages.FLY_CHANGE_OFF)));
		out = type("join Dave", "Carol /fly Dave");
		assertTrue(player("Dave").getAllowFlight());
		assertTrue(out.contains(said("Carol", Messages.FLY_CHANGE_OTHERS.replace("%player%", "Dave").replace("%s%", "s"))));
		assertTrue(type("Carol /fly Dave x").contains(said("Carol", Messages.FLY_UNKNOWN_ARGS)));
	}
}
