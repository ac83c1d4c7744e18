// Stand-in for the Bukkit 1.12.2 API (org.bukkit.inventory.ItemStack) of vEssentials' stand-in server in stubs/.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(ItemStack stack) {
		this.type = stack.type;
		this.durability = stack.durability;
		this.enchantments.putAll(stack.enchantments);
		this.meta = stack.meta == null ? null : stack.meta.clone();
	}

	public Material getType() {
		return type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		enchantments.put(ench, level);
	}

	public int getEnchantmentLevel(Enchantment ench) {
		Integer level = enchantments.get(ench);
		return level == null ? 0 : level;
	}

	// a copy of the item's meta, as on a real server
	public ItemMeta getItemMeta() {
		// A meta is made even for AIR, where Bukkit gives null.
		return meta == null ? new CraftMetaItem() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta == null ? null : itemMeta.clone();
		// Always true here; Bukkit returns false when the meta does not fit the material.
		return true;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + (meta == null ? "" : meta.toString()) + (enchantments.isEmpty() ? "" : "+enchanted");
	}
}
