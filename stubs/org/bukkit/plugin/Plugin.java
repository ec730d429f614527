// Stand-in for Bukkit's plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's Plugin declares many more methods.
 */
public interface Plugin {
	File getDataFolder();
	FileConfiguration getConfig();
	void saveDefaultConfig();
	void saveResource(String path, boolean replace);
}
