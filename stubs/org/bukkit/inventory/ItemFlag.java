// Stand-in for the Bukkit 1.12.2 API (org.bukkit.inventory.ItemFlag) of vEssentials' stand-in server in stubs/.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
