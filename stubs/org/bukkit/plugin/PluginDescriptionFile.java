// Stand-in for the Bukkit 1.12.2 API (org.bukkit.plugin.PluginDescriptionFile) of vEssentials' stand-in server in stubs/: plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final String website;
	private final List<String> authors = new ArrayList<>();
	private final List<String> softDepend = new ArrayList<>();
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
		Object yaml = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
		if (!(yaml instanceof Map)) {
			throw new InvalidDescriptionException("plugin.yml is not a map");
		}
		Map<String, Object> map = (Map<String, Object>) yaml;
		for (String key : new String[] {"name", "version", "main"}) {
			if (map.get(key) == null) {
				throw new InvalidDescriptionException(key + " is not defined");
			}
		}
		// Any name is taken as written; Bukkit rejects characters other than letters, digits,
		// space, underscore, dot and dash, and turns spaces into underscores.
		name = map.get("name").toString();
		version = map.get("version").toString();
		main = map.get("main").toString();
		website = map.get("website") == null ? null : map.get("website").toString();
		if (map.get("author") != null) {
			authors.add(map.get("author").toString());
		}
		if (map.get("authors") instanceof List) {
			authors.addAll((List<String>) map.get("authors"));
		}
		if (map.get("softdepend") instanceof List) {
			softDepend.addAll((List<String>) map.get("softdepend"));
		}
		commands = map.get("commands") instanceof Map ? (Map<String, Map<String, Object>>) map.get("commands") : Collections.<String, Map<String, Object>>emptyMap();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public String getWebsite() {
		return website;
	}

	public List<String> getAuthors() {
		return authors;
	}

	public List<String> getSoftDepend() {
		return softDepend;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}

	public String getFullName() {
		return name + " v" + version;
	}
}
