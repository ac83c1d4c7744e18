// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.CommandSender) of vEssentials' stand-in server in stubs/.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
