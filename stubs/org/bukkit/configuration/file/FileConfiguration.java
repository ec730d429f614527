// Stand-in for Bukkit's file configuration: top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public void load(File file) throws IOException {
		try (Reader in = Files.newBufferedReader(file.toPath())) { values = new Yaml().load(in); }
	}

	public void save(File file) throws IOException {
		try (Writer out = Files.newBufferedWriter(file.toPath())) { new Yaml().dump(values, out); }
	}

	/**
	 * Only top-level keys here; Bukkit also resolves dotted paths into nested sections.
	 */
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	public void set(String path, Object value) { values.put(path, value); }

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, new ArrayList<>()); }
}
