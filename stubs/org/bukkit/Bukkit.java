// Stand-in for Bukkit's static API.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final Map<String, Command> commands = new HashMap<>();
	private static final CommandSender console = new CommandSender("CONSOLE", true);
	private static final PluginManager pluginManager = new PluginManager();
	private static final BanList banList = new BanList();

	public static CraftServer getServer() { return new CraftServer(); }
	public static CommandSender getConsoleSender() { return console; }
	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * The type is ignored here; Bukkit keeps separate name and IP lists.
	 */
	public static BanList getBanList(BanList.Type type) { return banList; }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	/**
	 * Exact name only here; Bukkit also accepts a name prefix, ignoring case.
	 */
	public static Player getPlayer(String name) { return players.get(name); }

	public static Player getPlayer(UUID id) { return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findAny().orElse(null); }

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.split(" ");
		Command c = commands.get(w[0]);
		if (c == null) sender.sendMessage("Unknown command: " + w[0]);
		else if (c.executor == null || !c.executor.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length))) sender.sendMessage(c.usage);
		return c != null;
	}
}
