// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values under dotted paths: "test.1.x" is x in section 1 of section test. A missing path reads
 * as 0, null or an empty list.
 */
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	public abstract void save(File file) throws IOException;

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map) && create) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return section;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	/**
	 * A section reads as a raw Map here; Bukkit gives a ConfigurationSection.
	 */
	public Object get(String path) {
		Map<String, Object> section = section(path, false);
		return section == null ? null : section.get(last(path));
	}

	/** A null value removes the path. */
	public void set(String path, Object value) {
		if (value == null) {
			Map<String, Object> section = section(path, false);
			if (section != null) {
				section.remove(last(path));
			}
		} else {
			section(path, true).put(last(path), value);
		}
	}

	/** True for a value and for a section. */
	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
