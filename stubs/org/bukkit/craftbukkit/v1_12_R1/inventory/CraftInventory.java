// Stand-in for CraftBukkit 1.12.2's inventories (org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory) of vEssentials' stand-in server in stubs/:
// slots, the main hand being the first, and a helmet; AIR leaves a slot empty.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {

	private final String title;
	private final ItemStack[] items;
	private ItemStack helmet;

	public CraftInventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	@Override
	public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			// Each stack fills one empty slot whole; Bukkit first merges into matching stacks.
			int slot = Arrays.asList(items).indexOf(null);
			if (slot < 0) {
				leftover.put(i, stacks[i]);
			} else {
				items[slot] = stacks[i];
			}
		}
		return leftover;
	}

	@Override
	public synchronized ItemStack[] getContents() {
		return items.clone();
	}

	@Override
	public synchronized void clear() {
		Arrays.fill(items, null);
		helmet = null;
	}

	@Override
	public ItemStack getItemInMainHand() {
		// Always slot 0 here; Bukkit reads the player's selected hotbar slot.
		return items[0] == null ? new ItemStack(Material.AIR) : items[0];
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		items[0] = empty(item) ? null : item;
	}

	@Override
	public ItemStack getHelmet() {
		return helmet;
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		this.helmet = empty(helmet) ? null : helmet;
	}

	private static boolean empty(ItemStack item) {
		return item == null || item.getType() == Material.AIR;
	}

	@Override
	public String toString() {
		return title;
	}
}
