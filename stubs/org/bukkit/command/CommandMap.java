// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.CommandMap) of vEssentials' stand-in server in stubs/.
package org.bukkit.command;

public interface CommandMap {

	boolean register(String fallbackPrefix, Command command);

	boolean dispatch(CommandSender sender, String commandLine);

	Command getCommand(String name);
}
