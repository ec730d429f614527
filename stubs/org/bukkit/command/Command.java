// Stand-in for Bukkit's plug-in command.
package org.bukkit.command;

public class Command {
	public final String name, usage;
	public CommandExecutor executor;
	public TabCompleter completer;

	public Command(String name, String usage) { this.name = name; this.usage = usage; }
	public String getName() { return name; }
	/**
	 * Bukkit sets executors on PluginCommand, not Command.
	 */
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
}
