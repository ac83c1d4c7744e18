// Stand-in for the Bukkit 1.12.2 API (org.bukkit.configuration.file.YamlConfiguration): a YAML file configuration on snakeyaml, written for vEssentials' stand-in server in stubs/.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public String saveToString() {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumperOptions.setIndent(2);
		Map<String, Object> data = toMap(this);
		String body = data.isEmpty() ? "" : new Yaml(dumperOptions).dump(data);
		StringBuilder text = new StringBuilder();
		String header = options().header();
		if (header != null) {
			for (String line : header.split("\r?\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		return text.append(body).toString();
	}

	private static Map<String, Object> toMap(MemorySection section) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
			Object value = entry.getValue();
			result.put(entry.getKey(), value instanceof MemorySection ? toMap((MemorySection) value) : value);
		}
		return result;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		Reader reader;
		try {
			reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		}
		try {
			return loadConfiguration(reader);
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object data;
		try {
			// Leading comment lines are not read as the header, while Bukkit sets options().header
			// from them.
			data = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
		} catch (YAMLException e) {
			// Errors go to standard error here, while Bukkit logs them through the server logger.
			System.err.println("Cannot load configuration: " + e.getMessage());
			return new YamlConfiguration();
		}
		if (data == null) {
			return config;
		}
		if (!(data instanceof Map)) {
			System.err.println("Cannot load configuration: top level is not a map");
			return config;
		}
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
			config.set(String.valueOf(entry.getKey()), entry.getValue());
		}
		return config;
	}
}
