// Stand-in for the Bukkit 1.12.2 API (org.bukkit.GameMode) of vEssentials' stand-in server in stubs/.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
