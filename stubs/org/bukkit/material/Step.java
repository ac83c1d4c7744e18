// Stand-in for the Bukkit 1.12.2 API (org.bukkit.material.Step) of vEssentials' stand-in server in stubs/.
package org.bukkit.material;

import org.bukkit.Material;

public class Step {

	private final byte data;

	@Deprecated
	public Step(Material type, byte data) {
		this.data = data;
	}

	// the upper half of a block, as bit 8 of the data value tells
	public boolean isInverted() {
		return (data & 0x8) != 0;
	}
}
