// Stand-in for the Bukkit 1.12.2 API (org.bukkit.configuration.MemorySection): an in-memory section with dotted paths, written for vEssentials' stand-in server in stubs/.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final MemorySection root;
	private final String fullPath;

	protected MemorySection() {
		this.root = this;
		this.fullPath = "";
	}

	private MemorySection(MemorySection parent, String key) {
		this.root = parent.root;
		this.fullPath = parent.fullPath.isEmpty() ? key : parent.fullPath + "." + key;
	}

	// The root's defaults; FileConfiguration overrides this.
	protected Configuration rootDefaults() {
		return null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		// Defaults are never added here, while Bukkit adds the defaults' keys and values when
		// copyDefaults is on.
		return new LinkedHashSet<String>(getValues(deep).keySet());
	}

	@Override
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		collect(result, "", deep);
		return result;
	}

	private void collect(Map<String, Object> result, String prefix, boolean deep) {
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			String key = prefix + entry.getKey();
			result.put(key, entry.getValue());
			if (deep && entry.getValue() instanceof MemorySection) {
				((MemorySection) entry.getValue()).collect(result, key + ".", true);
			}
		}
	}

	@Override
	public boolean contains(String path) {
		return get(path) != null;
	}

	@Override
	public Object get(String path) {
		Object value = getOwn(path);
		if (value != null) {
			return value;
		}
		Configuration defaults = root.rootDefaults();
		if (defaults == null || defaults == root || path.isEmpty()) {
			return null;
		}
		return defaults.get(fullPath.isEmpty() ? path : fullPath + "." + path);
	}

	private Object getOwn(String path) {
		if (path.isEmpty()) {
			return this;
		}
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		Object child = map.get(path.substring(0, dot));
		if (child instanceof MemorySection) {
			return ((MemorySection) child).getOwn(path.substring(dot + 1));
		}
		return null;
	}

	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			String key = path.substring(0, dot);
			Object child = map.get(key);
			if (!(child instanceof MemorySection)) {
				if (value == null) {
					return;
				}
				child = new MemorySection(this, key);
				map.put(key, child);
			}
			((MemorySection) child).set(path.substring(dot + 1), value);
			return;
		}
		if (value == null) {
			map.remove(path);
		} else if (value instanceof Map) {
			MemorySection section = new MemorySection(this, path);
			map.put(path, section);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				section.set(String.valueOf(entry.getKey()), entry.getValue());
			}
		} else if (value instanceof ConfigurationSection) {
			set(path, ((ConfigurationSection) value).getValues(false));
		} else {
			map.put(path, value);
		}
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	@Override
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : false;
	}

	@Override
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@Override
	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	@Override
	public boolean isLong(String path) {
		return get(path) instanceof Long;
	}

	@Override
	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		// A section found only in the defaults comes back as the defaults' own object, while
		// Bukkit creates an empty section at the path in this configuration.
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}
}
