// Stand-in for the Bukkit 1.12.2 API (org.bukkit.inventory.meta.ItemMeta) of vEssentials' stand-in server in stubs/.
package org.bukkit.inventory.meta;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {

	String getDisplayName();

	void setDisplayName(String name);

	void addItemFlags(ItemFlag... itemFlags);

	boolean hasItemFlag(ItemFlag flag);

	ItemMeta clone();
}
