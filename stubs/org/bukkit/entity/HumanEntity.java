// Stand-in for the Bukkit 1.12.2 API (org.bukkit.entity.HumanEntity) of vEssentials' stand-in server in stubs/.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {

	PlayerInventory getInventory();

	Inventory getEnderChest();

	InventoryView openInventory(Inventory inventory);

	InventoryView openWorkbench(Location location, boolean force);

	InventoryView openEnchanting(Location location, boolean force);

	GameMode getGameMode();

	void setGameMode(GameMode mode);
}
