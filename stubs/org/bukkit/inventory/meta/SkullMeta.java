// Stand-in for the Bukkit 1.12.2 API (org.bukkit.inventory.meta.SkullMeta) of vEssentials' stand-in server in stubs/.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	String getOwner();

	@Deprecated
	boolean setOwner(String owner);

	SkullMeta clone();
}
