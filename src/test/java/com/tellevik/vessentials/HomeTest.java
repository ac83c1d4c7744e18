/*
 * Runs the home commands on one StandIn server: setting, listing, teleporting to and deleting
 * homes, the home limit per rank, and the teleport cooldown. A console perm line grants ess.home
 * to each player. Alice also holds ess.teleport.bypass, and her /home teleport is expected within
 * the same type() call. Carol lacks it and gets the cooldown notice first. Teleports are read from
 * the "(teleport) world x y z" line printed for the player.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.await;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.sound;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HomeTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
	}

	@Test
	void setsListsTeleportsToAndDeletesAHome() {
		type("join Alice", "perm Alice ess.home", "perm Alice ess.teleport.bypass", "move Alice 10 64 10");
		// /sethome without a name stores a home called home, which is why %home% is filled with
		// home.
		List<String> out = type("Alice /sethome");
		assertTrue(out.contains(said("Alice", Messages.HOME_SET.replace("%home%", "home"))));
		assertTrue(out.contains(sound("Alice", Sounds.HOME_CREATE)));
		out = type("Alice /homes");
		assertTrue(out.contains(said("Alice", Messages.HOME_LIST)));
		assertTrue(out.contains(said("Alice", "home")));
		out = type("move Alice 0 64 0", "Alice /home");
		// The teleport goes back to 10 64 10, where Alice stood at /sethome, even though she was
		// moved to 0 64 0 just before.
		assertTrue(out.contains("Alice: (teleport) world 10.0 64.0 10.0"));
		assertTrue(out.contains(said("Alice", Messages.HOME_TP)));
		assertTrue(out.contains(sound("Alice", Sounds.HOME_TELEPORTATION)));
		out = type("Alice /delhome home", "Alice /home", "Alice /homes");
		assertTrue(out.contains(said("Alice", Messages.HOME_DEL.replace("%home%", "home"))));
		assertTrue(out.contains(said("Alice", Messages.HOME_NOT_EXISTS)));
		assertTrue(out.contains(said("Alice", Messages.HOME_LIST_NONE)));
	}

	@Test
	void homeLimitFollowsTheRankReplacingDoesNotCountAndDelhomeTakesHome() {
		type("join Bob", "perm Bob ess.home");
		// With ess.home only, one home is allowed. Setting a twice replaces it without using up
		// the limit, and b is refused with the limit 1.
		List<String> out = type("Bob /sethome a", "Bob /sethome a", "Bob /sethome b");
		assertTrue(out.contains(said("Bob", Messages.HOME_SET.replace("%home%", "a"))));
		assertTrue(out.contains(said("Bob", Messages.HOME_MAX_REACHED.replace("%amount%", "1"))));
		// ess.home.premium raises the limit to 5, so b through e join a to fill it, and f is
		// refused with 5.
		out = type("perm Bob ess.home.premium", "Bob /sethome b", "Bob /sethome c", "Bob /sethome d", "Bob /sethome e", "Bob /sethome f");
		assertTrue(out.contains(said("Bob", Messages.HOME_SET.replace("%home%", "e"))));
		assertTrue(out.contains(said("Bob", Messages.HOME_MAX_REACHED.replace("%amount%", "5"))));
		// /delhome alone deletes "home", as /sethome alone sets it; two names are refused
		out = type("Bob /delhome e", "Bob /sethome", "Bob /delhome", "Bob /delhome a b");
		assertTrue(out.contains(said("Bob", Messages.HOME_DEL.replace("%home%", "home"))));
		assertTrue(out.contains(said("Bob", Messages.HOME_DEL_USE)));
	}

	@Test
	void homeWaitsForTheCooldown() throws Exception {
		// The notice is expected to show %time% as 1, so the new value must take effect without a
		// reload.
		vEssentials.getInstance().getConfig().set("vessentials.teleportation.cooldown", 1);
		type("join Carol", "perm Carol ess.home", "move Carol 20 64 20", "Carol /sethome", "move Carol 0 64 0");
		assertTrue(type("Carol /home").contains(said("Carol", Messages.TELEPORT_COOLDOWN_INFORMATION.replace("%time%", "1"))));
		// Without the bypass, the teleport arrives only after the cooldown, not within type(), so
		// await polls for up to 5 seconds.
		await("Carol: (teleport) world 20.0 64.0 20.0", 5);
		await(said("Carol", Messages.HOME_TP), 1);
	}
}
