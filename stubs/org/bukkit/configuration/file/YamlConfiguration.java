// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A FileConfiguration read from and written to a YAML file by SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing file gives an empty configuration; an unreadable one is printed and gives one too.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) {
					cfg.root = keysAsText((Map<Object, Object>) data);
				}
			} catch (IOException | RuntimeException e) {
				Bukkit.getServer().printError(e);
			}
		}
		return cfg;
	}

	/** Keys read as text, as Bukkit reads them: "1:" is the section "1". */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> keysAsText(Map<Object, Object> data) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<Object, Object> e : data.entrySet()) {
			Object value = e.getValue();
			map.put(String.valueOf(e.getKey()), value instanceof Map ? keysAsText((Map<Object, Object>) value) : value);
		}
		return map;
	}

	@Override
	public void save(File file) throws IOException {
		if (file.getParentFile() != null) {
			Files.createDirectories(file.getParentFile().toPath());
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			// An empty configuration is written as {} here; Bukkit writes an empty file.
			new Yaml(options).dump(root, out);
		}
	}
}
