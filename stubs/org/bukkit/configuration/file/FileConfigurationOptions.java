// Stand-in for the Bukkit 1.12.2 API (org.bukkit.configuration.file.FileConfigurationOptions): save options of a file configuration, written for vEssentials' stand-in server in stubs/.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;
	private String header;

	protected FileConfigurationOptions() {
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions header(String value) {
		this.header = value;
		return this;
	}

	public String header() {
		return header;
	}
}
