// Stand-in for the Bukkit 1.12.2 API (org.bukkit.Material) of vEssentials' stand-in server in stubs/:
// the materials the project, its config.yml and its tests name, with their 1.12 ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GOLD_BLOCK(41), IRON_BLOCK(42), REDSTONE_BLOCK(152), NETHER_WART_BLOCK(214), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}
}
