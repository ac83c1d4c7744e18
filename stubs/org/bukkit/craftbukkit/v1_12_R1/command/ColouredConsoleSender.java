// Stand-in for CraftBukkit 1.12.2's console sender (org.bukkit.craftbukkit.v1_12_R1.command.ColouredConsoleSender) of vEssentials' stand-in server in stubs/:
// its messages printed as they are.
package org.bukkit.craftbukkit.v1_12_R1.command;

import org.bukkit.command.ConsoleCommandSender;

public class ColouredConsoleSender implements ConsoleCommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
