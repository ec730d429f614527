/*
 * Reads the first token of the Spigot update API's answer for the resource id on a new thread and
 * passes it to the consumer on that thread; any failure is printed to the console instead.
 */
package zalmebex.main;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		new Thread(() -> {
			try (Scanner scanner = new Scanner(new URL("https://api.spigotmc.org/legacy/update.php?resource=" + resourceId).openStream())) {
				consumer.accept(scanner.next());
			} catch (Exception e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.RED + " Cannot look for updates: " + e);
			}
		}).start();
	}
}
