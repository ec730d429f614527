/*
 * Suggests online player names for the first argument and the four actions for the second, and
 * keeps only those that start with the last typed word, ignoring case; later arguments get an
 * empty list.
 */
package zalmebex.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleter1 implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
		List<String> options = new ArrayList<>();
		if (args.length == 1) {
			Bukkit.getOnlinePlayers().forEach(p -> options.add(p.getName()));
		} else if (args.length == 2) {
			options.addAll(Arrays.asList("mute", "unmute", "ban", "unban"));
		}
		String typed = args[args.length - 1].toLowerCase();
		options.removeIf(option -> !option.toLowerCase().startsWith(typed));
		return options;
	}
}
