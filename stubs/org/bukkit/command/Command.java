// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.Command) of vEssentials' stand-in server in stubs/.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

	private final String name;
	private List<String> aliases;

	protected Command(String name) {
		this.name = name;
		this.aliases = new ArrayList<String>();
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	/**
	 * Keeps the given list itself; Bukkit copies it before registration.
	 */
	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}
}
