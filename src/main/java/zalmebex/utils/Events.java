/*
 * Cancels chat from any player whose UUID string is in the mute map and sends them the muted text
 * with the stored seconds; this listener never removes the entry.
 */
package zalmebex.utils;

import zalmebex.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Events implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Integer time = HashMaps.muted.get(e.getPlayer().getUniqueId().toString());
		if (time != null) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Main.prefix + Main.langc.getString("muted").replace("%time%", "" + time));
		}
	}
}
