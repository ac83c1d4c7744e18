// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.ConsoleCommandSender) of vEssentials' stand-in server in stubs/.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
