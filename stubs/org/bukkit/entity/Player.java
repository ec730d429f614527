// Stand-in for Bukkit's online player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name) { super(name, false); }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes()); }

	/**
	 * Printed with a name tag here; Bukkit sends it to the client.
	 */
	@Override
	public void sendMessage(String message) { super.sendMessage("[" + getName() + "] " + message); }

	public void kickPlayer(String message) {
		Bukkit.players.remove(getName());
		System.out.println(getName() + " was kicked: " + message);
	}
}
