// Stand-in for the Minecraft server: enables the plug-in, then takes console lines.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) console(line);
		stop();
	}

	public static void start() throws Exception {
		Bukkit.getPluginManager().listeners.clear();
		Map<String, String> yml = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
		(plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance()).onEnable();
	}

	/**
	 * Only the plug-in is disabled; players, bans and commands stay, unlike a real server
	 * shutdown.
	 */
	public static void stop() { plugin.onDisable(); }

	public static void console(String line) {
		String[] w = line.split(" ", 3);
		Player p = Bukkit.getPlayer(w.length > 1 ? w[1] : "");
		try {
			if (w[0].equals("join")) {
				boolean banned = Bukkit.getBanList(BanList.Type.NAME).isBanned(w[1]);
				if (!banned) Bukkit.players.put(w[1], new Player(w[1]));
				System.out.println(w[1] + (banned ? " is banned" : " joined"));
			} else if (w[0].equals("op")) {
				p.op = true;
			} else if (w[0].equals("chat")) {
				// Fired on the calling thread here; Bukkit fires player chat asynchronously.
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
				Bukkit.getPluginManager().callEvent(e);
				if (!e.isCancelled()) System.out.println("<" + w[1] + "> " + w[2]);
			} else if (w[0].equals("as")) {
				Bukkit.dispatchCommand(p, w[2]);
			} else if (w[0].equals("tab")) {
				String[] t = line.substring(4).split(" ", -1);
				Command c = Bukkit.commands.get(t[0]);
				System.out.println(c.completer.onTabComplete(Bukkit.getConsoleSender(), c, t[0], Arrays.copyOfRange(t, 1, t.length)));
			} else {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}
}
