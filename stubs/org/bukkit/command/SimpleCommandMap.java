// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.SimpleCommandMap) of vEssentials' stand-in server in stubs/:
// commands by name, alias and "fallbackprefix:name", dispatched from a typed line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleCommandMap implements CommandMap {

	protected final Map<String, Command> knownCommands = new ConcurrentHashMap<>();

	@Override
	public boolean register(String fallbackPrefix, Command command) {
		String prefix = fallbackPrefix.toLowerCase().trim();
		knownCommands.put(prefix + ":" + command.getName().toLowerCase(), command);
		for (String alias : command.getAliases()) {
			knownCommands.putIfAbsent(alias.toLowerCase(), command);
		}
		return knownCommands.putIfAbsent(command.getName().toLowerCase(), command) == null;
	}

	@Override
	public Command getCommand(String name) {
		return knownCommands.get(name.toLowerCase());
	}

	@Override
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().split(" +");
		Command command = getCommand(parts[0]);
		if (command == null) {
			return false;
		}
		// Failures are printed and true returned; Bukkit wraps them in a thrown CommandException.
		try {
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable ex) {
			System.err.println("Unhandled exception executing '" + commandLine + "'");
			ex.printStackTrace();
		}
		return true;
	}
}
