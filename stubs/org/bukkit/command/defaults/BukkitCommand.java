// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.defaults.BukkitCommand) of vEssentials' stand-in server in stubs/.
package org.bukkit.command.defaults;

import java.util.List;

import org.bukkit.command.Command;

public abstract class BukkitCommand extends Command {

	protected BukkitCommand(String name) {
		super(name);
	}

	protected BukkitCommand(String name, String description, String usageMessage, List<String> aliases) {
		super(name, description, usageMessage, aliases);
	}
}
