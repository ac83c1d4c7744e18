/*
 * Checks clearing and opening inventories on one server, where Alice is an operator and Bob has no
 * permissions. Clearing is checked against the actual inventory contents. Opened views are checked
 * through the "(opens) ..." lines the server prints for the viewer.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.player;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.sound;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InventoryTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		type("join Alice", "op Alice", "join Bob");
	}

	@Test
	void clearsInventories() {
		player("Alice").getInventory().addItem(new ItemStack(Material.STONE));
		player("Bob").getInventory().addItem(new ItemStack(Material.STONE));
		List<String> out = type("Alice /clearinventory");
		// A cleared inventory is expected to hold 36 empty slots, which compare equal to an array
		// of 36 nulls.
		assertArrayEquals(new ItemStack[36], player("Alice").getInventory().getContents());
		assertTrue(out.contains(said("Alice", Messages.INVENTORY_CLEARED)));
		assertTrue(out.contains(sound("Alice", Sounds.INVENTORY_CLEAR)));
		out = type("Alice /clearinventory Bob");
		assertArrayEquals(new ItemStack[36], player("Bob").getInventory().getContents());
		// The cleared message goes to Bob, the player whose inventory was emptied.
		assertTrue(out.contains(said("Bob", Messages.INVENTORY_CLEARED)));
		// Two target names are refused with the usage text.
		assertTrue(type("Alice /clearinventory Bob Alice").contains(said("Alice", Messages.INVENTORY_CLEAR_USAGE)));
		assertTrue(type("Bob /clearinventory").contains(said("Bob", Messages.NO_PERMISSION)));
	}

	@Test
	void opensInventories() {
		// All five commands run in one type() call, so their lines are all searched in the same
		// out.
		List<String> out = type("Alice /enderchest", "Alice /enderchest Bob", "Alice /workbench", "Alice /enchantingtable", "Alice /invsee Bob");
		assertTrue(out.contains("Alice: (opens) ender chest of Alice"));
		assertTrue(out.contains("Alice: (opens) ender chest of Bob"));
		assertTrue(out.contains("Alice: (opens) workbench"));
		assertTrue(out.contains("Alice: (opens) enchanting table"));
		assertTrue(out.contains("Alice: (opens) inventory of Bob"));
		// The sound is only expected somewhere in these lines; the check does not tie it to one
		// command.
		assertTrue(out.contains(sound("Alice", Sounds.INVENTORY_OPEN_PLAYER)));
		assertTrue(type("Alice /invsee").contains(said("Alice", Messages.INVSEE_UNKNOWN_ARGS)));
		// An unknown name gives PLAYER_OFFLINE with %player% filled with that name.
		assertTrue(type("Alice /enderchest Nobody").contains(said("Alice", Messages.PLAYER_OFFLINE.replace("%player%", "Nobody"))));
	}
}
