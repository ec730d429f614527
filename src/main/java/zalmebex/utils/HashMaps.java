/*
 * Keeps active mutes as a map from player UUID string to remaining seconds. A one-second
 * java.util.Timer counts them down, and the map is converted to and from the "mutes" list in
 * Main.datac. loadHashMap needs datac to be loaded first. stop must follow scheduler, because it
 * cancels the fields that scheduler sets.
 */
package zalmebex.utils;

import zalmebex.main.Main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class HashMaps {
	public static ConcurrentHashMap<String, Integer> muted = new ConcurrentHashMap<>();

	public static Timer timer;
	public static TimerTask timerTask;

	public static void scheduler() {
		timer = new Timer();
		// Every second, count down the remaining mute time; expired mutes are removed
		timerTask = new TimerTask() {
			@Override
			public void run() {
				for (String s : muted.keySet()) {
					// Example: a stored 2 becomes 1, then 0, and is removed on the third tick.
					int i = muted.getOrDefault(s, 0);
					if (i > 0) {
						muted.put(s, i - 1);
					} else {
						muted.remove(s);

						Player p = Bukkit.getPlayer(UUID.fromString(s));
						if (p != null) {
							p.sendMessage(Main.prefix + Main.langc.getString("unmute-message"));
						}

						// The loop ends after the first expired entry, so other expired entries
						// wait for later ticks.
						break;
					}
				}
			}
		};
		timer.schedule(timerTask, 1000, TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS));
	}

	public static void stop() {
		timer.cancel();
		timerTask.cancel();
	}

	public static void saveHashMap() {
		ArrayList<String> al = new ArrayList<>();
		for (String s : muted.keySet()) {
			// UUID strings contain hyphens but no underscores, so an entry such as <uuid>_42
			// splits back into exactly two parts in loadHashMap.
			al.add(s + "_" + muted.getOrDefault(s, 0));
		}

		Main.datac.set("mutes", al);
		try {
			Main.datac.save(Main.dataf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void loadHashMap() {
		List<String> al = Main.datac.getStringList("mutes");
		for (String s : al) {
			String[] parts = s.split("_");
			muted.put(parts[0], Integer.parseInt(parts[1]));
		}
	}
}
