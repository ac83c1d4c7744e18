/*
 * Checks the god, hat, skull, heal and feed commands typed by the operator Alice, mostly on Bob.
 * Results are read from the players' health, food level and items.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.player;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SmallCommandsTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		type("join Alice", "op Alice", "join Bob");
	}

	@Test
	void godModeStopsDamage() {
		// The first /god turns god mode on, so the console damage line that follows leaves Alice
		// at full health, 20.
		assertTrue(type("Alice /god", "damage Alice").contains(said("Alice", Messages.GODMODE_CHANGE)));
		assertEquals(20, player("Alice").getHealth());
		// A second /god turns it off, and the same damage line now costs one point.
		type("Alice /god", "damage Alice");
		assertEquals(19, player("Alice").getHealth());
	}

	@Test
	void hatSkullHealAndFeed() {
		player("Alice").getInventory().setItemInMainHand(new ItemStack(Material.STONE));
		// /hat moves the held item to the helmet slot and leaves the hand as AIR.
		assertTrue(type("Alice /hat").contains(said("Alice", Messages.HEAD_CHANGED)));
		assertEquals(Material.STONE, player("Alice").getInventory().getHelmet().getType());
		assertEquals(Material.AIR, player("Alice").getInventory().getItemInMainHand().getType());

		// The skull for Notch lands in Bob's main hand, with Notch as owner and SKULL_NAME, filled
		// in, as display name.
		List<String> out = type("Alice /skull Bob Notch");
		assertTrue(out.contains(said("Alice", Messages.SKULL_SEND)));
		ItemStack skull = player("Bob").getInventory().getItemInMainHand();
		assertEquals(Material.SKULL_ITEM, skull.getType());
		assertEquals("Notch", ((SkullMeta) skull.getItemMeta()).getOwner());
		assertEquals(Messages.SKULL_NAME.replace("%owner%", "Notch").replace("%s%", "s"), skull.getItemMeta().getDisplayName());

		player("Bob").setHealth(5);
		player("Bob").setFoodLevel(3);
		// /heal fills both health and food to 20.
		assertTrue(type("Alice /heal Bob").contains(said("Alice", Messages.HEALED_OTHER.replace("%player%", "Bob"))));
		assertEquals(20, player("Bob").getHealth());
		assertEquals(20, player("Bob").getFoodLevel());
		// Food is lowered again so /feed's effect is seen on its own; its message goes to Bob, not
		// Alice.
		player("Bob").setFoodLevel(3);
		assertTrue(type("Alice /feed Bob").contains(said("Bob", Messages.FEED)));
		assertEquals(20, player("Bob").getFoodLevel());
		assertTrue(type("Bob /heal").contains(said("Bob", Messages.NO_PERMISSION)));
	}
}
