// Stand-in for the Bukkit 1.12.2 API (org.bukkit.entity.Player) of vEssentials' stand-in server in stubs/.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {

	boolean isOnline();

	boolean isSneaking();

	void setSneaking(boolean sneak);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);

	int getFoodLevel();

	void setFoodLevel(int value);

	void setPlayerTime(long time, boolean relative);

	long getPlayerTime();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Spigot spigot();

	class Spigot {

		public void sendMessage(BaseComponent component) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
