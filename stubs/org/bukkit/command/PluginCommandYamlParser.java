// Stand-in for the Bukkit 1.12.2 API (org.bukkit.command.PluginCommandYamlParser) of vEssentials' stand-in server in stubs/:
// the commands of a plugin.yml, with their aliases.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {

	@SuppressWarnings("unchecked")
	public static List<Command> parse(Plugin plugin) {
		List<Command> commands = new ArrayList<>();
		for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			if (aliases instanceof List) {
				command.setAliases((List<String>) aliases);
			} else if (aliases != null) {
				List<String> alias = new ArrayList<>();
				alias.add(aliases.toString());
				command.setAliases(alias);
			}
			commands.add(command);
		}
		return commands;
	}
}
