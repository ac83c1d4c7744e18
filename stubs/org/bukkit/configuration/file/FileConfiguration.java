// Stand-in for the Bukkit 1.12.2 API (org.bukkit.configuration.file.FileConfiguration): a configuration saved to a file, written for vEssentials' stand-in server in stubs/.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection implements Configuration {
	private FileConfigurationOptions options;
	private Configuration defaults;

	public FileConfigurationOptions options() {
		if (options == null) {
			options = new FileConfigurationOptions();
		}
		return options;
	}

	@Override
	public void setDefaults(Configuration defaults) {
		this.defaults = defaults;
	}

	@Override
	protected Configuration rootDefaults() {
		return defaults;
	}

	public void save(File file) throws IOException {
		// Copies missing defaults into this configuration's own values when saving, while Bukkit
		// leaves stored values unchanged and lists defaults through getValues.
		if (options().copyDefaults() && defaults != null) {
			copyMissingDefaults();
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			writer.write(saveToString());
		} finally {
			writer.close();
		}
	}

	private void copyMissingDefaults() {
		Configuration source = defaults;
		defaults = null; // so contains() sees only this configuration's own values
		try {
			for (Map.Entry<String, Object> entry : source.getValues(true).entrySet()) {
				if (contains(entry.getKey())) {
					continue;
				}
				if (entry.getValue() instanceof ConfigurationSection) {
					set(entry.getKey(), new LinkedHashMap<String, Object>());
				} else {
					set(entry.getKey(), entry.getValue());
				}
			}
		} finally {
			defaults = source;
		}
	}

	public abstract String saveToString();
}
