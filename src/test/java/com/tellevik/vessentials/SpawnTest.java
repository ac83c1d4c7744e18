/*
 * Sets the spawn once at 7 70 7 as an operator. Then it checks where players are sent on first
 * join, rejoin, respawn and /spawn, and the join and quit messages. Positions are read from the
 * "(teleport)" and "(respawn)" lines printed for each player.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.await;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpawnTest {

	@BeforeAll
	static void setSpawn() throws Exception {
		StandIn.start();
		type("join Admin", "op Admin", "move Admin 7 70 7");
		assertTrue(type("Admin /setspawn").contains(said("Admin", Messages.SPAWN_SET)));
	}

	@Test
	void firstJoinRejoinQuitAndRespawn() {
		List<String> out = type("join Bob");
		assertTrue(out.contains("\u00A7eBob joined for the first time!"));
		// A first join sends Bob to the spawn set in setSpawn.
		assertTrue(out.contains("Bob: (teleport) world 7.0 70.0 7.0"));
		out = type("quit Bob", "join Bob");
		assertTrue(out.contains(Messages.PLAYER_QUIT.replace("%player%", "Bob")));
		assertTrue(out.contains(Messages.PLAYER_JOIN.replace("%player%", "Bob")));
		assertTrue(type("move Bob 0 64 0", "respawn Bob").contains("Bob: (respawn) world 7.0 70.0 7.0"));
		// With alwaysspawn enabled, even a rejoin teleports to the spawn.
		vEssentials.getInstance().getConfig().set("vessentials.alwaysspawn.enabled", true);
		assertTrue(type("quit Bob", "join Bob").contains("Bob: (teleport) world 7.0 70.0 7.0"));
		// with a home, the player respawns there
		assertTrue(type("perm Bob ess.home", "move Bob 3 65 3", "Bob /sethome", "respawn Bob").contains("Bob: (respawn) world 3.0 65.0 3.0"));
	}

	@Test
	void spawnCooldownIsCancelledByMoving() throws Exception {
		// Carol has ess.spawn but no bypass, so /spawn waits out the 1 second cooldown, and moving
		// during it cancels the teleport.
		vEssentials.getInstance().getConfig().set("vessentials.teleportation.cooldown", 1);
		type("join Carol", "perm Carol ess.spawn", "move Carol 0 64 0");
		assertTrue(type("Carol /spawn", "move Carol 2 64 0").contains(said("Carol", Messages.TELEPORT_COOLDOWN_INFORMATION.replace("%time%", "1"))));
		await(said("Carol", Messages.TELEPORT_COOLDOWN_MOVED), 5);
		// type() resets the point that await reads from, so only the second /spawn's teleport can
		// match.
		type("Carol /spawn");
		await("Carol: (teleport) world 7.0 70.0 7.0", 5);
		await(said("Carol", Messages.TELEPORT_SUCCESSFUL), 1);
	}
}
