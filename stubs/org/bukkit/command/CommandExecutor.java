// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.CommandExecutor) of vEssentials' stand-in server in stubs/.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
