// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.PluginCommand) of vEssentials' stand-in server in stubs/.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private CommandExecutor executor;

	protected PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Skips Bukkit's permission check and usage message, and has no default executor.
		if (executor == null || !owningPlugin.isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return executor.onCommand(sender, this, commandLabel, args);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}
}
