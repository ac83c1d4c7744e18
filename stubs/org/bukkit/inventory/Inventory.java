// Stand-in for the Bukkit 1.12.2 API (org.bukkit.inventory.Inventory) of vEssentials' stand-in server in stubs/.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;

	ItemStack[] getContents();

	void clear();
}
