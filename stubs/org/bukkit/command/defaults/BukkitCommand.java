// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.defaults.BukkitCommand) of vEssentials' stand-in server in stubs/.
package org.bukkit.command.defaults;

import org.bukkit.command.Command;

public abstract class BukkitCommand extends Command {

	protected BukkitCommand(String name) {
		super(name);
	}
}
