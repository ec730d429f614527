// Stand-in for Bukkit's JavaPlugin: its commands, folder and config.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	private final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((n, c) -> Bukkit.commands.put(n, new Command(n, c.get("usage"))));
	}

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return Bukkit.commands.get(name); }
	public PluginDescriptionFile getDescription() { return new PluginDescriptionFile(String.valueOf(yml.get("version"))); }
	public File getDataFolder() { return new File("plugins", (String) yml.get("name")); }
	public void saveDefaultConfig() { saveResource("config.yml", false); }

	public FileConfiguration getConfig() {
		try {
			// A missing config.yml throws here; Bukkit gives an empty config with the jar's
			// defaults.
			if (config == null) (config = new YamlConfiguration()).load(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public void saveResource(String path, boolean replace) {
		Path file = getDataFolder().toPath().resolve(path);
		try {
			Files.createDirectories(file.getParent());
			if (replace || !Files.exists(file)) Files.copy(getClass().getResourceAsStream("/" + path), file, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
