// Stand-in for CraftBukkit 1.12.2's item meta (org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem, skulls' meta included) of vEssentials' stand-in server in stubs/.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements SkullMeta {

	private String displayName;
	private String owner;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public boolean setOwner(String owner) {
		// Any name is kept and true returned; CraftBukkit returns false for names over 16
		// characters.
		this.owner = owner;
		return true;
	}

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem clone = (CraftMetaItem) super.clone();
			clone.flags = EnumSet.copyOf(flags);
			return clone;
		} catch (CloneNotSupportedException ex) {
			throw new Error(ex);
		}
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : "[" + displayName + "]") + (owner == null ? "" : "{owner " + owner + "}") + (flags.isEmpty() ? "" : flags);
	}
}
