// Stand-in for the Bukkit 1.12.2 API (org.bukkit.enchantments.Enchantment) of vEssentials' stand-in server in stubs/.
package org.bukkit.enchantments;

public abstract class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment(34) {
	};

	/**
	 * The id is dropped here; Bukkit keeps it for getId.
	 */
	public Enchantment(int id) {
	}
}
