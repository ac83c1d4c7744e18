// Stand-in for the Bukkit 1.12.2 API (org.bukkit.inventory.PlayerInventory) of vEssentials' stand-in server in stubs/.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);
}
