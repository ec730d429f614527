/*
 * Copies three message texts from the plugin config into Main's static fields and keeps the
 * overridebukkitcmd flag, for the commands to read.
 */
package zalmebex.utils;

import zalmebex.main.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
	public static boolean overridebukkitcmd;

	public static void loadConfig() {
		FileConfiguration config = Main.plugin.getConfig();
		Main.prefix = config.getString("prefix");
		Main.noperm = config.getString("noperm");
		Main.security = config.getString("security");
		overridebukkitcmd = config.getBoolean("overridebukkitcmd");
	}
}
