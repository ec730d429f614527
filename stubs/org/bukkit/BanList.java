// Stand-in for Bukkit's ban list.
package org.bukkit;

import java.util.*;

public class BanList {
	public enum Type { NAME }

	private final Map<String, Date> bans = new HashMap<>();

	/**
	 * Reason and source are dropped here; Bukkit keeps them in the ban entry.
	 */
	public void addBan(String target, String reason, Date expires, String source) { bans.put(target, expires); }
	public void pardon(String target) { bans.remove(target); }

	public boolean isBanned(String target) {
		Date expires = bans.get(target);
		return expires != null && expires.after(new Date());
	}
}
