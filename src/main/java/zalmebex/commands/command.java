/*
 * Passes every command to PunishCommand, first putting the command's own name after the first
 * argument so the words read player, action, rest; punishservercommand's arguments pass unchanged.
 */
package zalmebex.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String line = String.join(" ", args);
		if (!cmd.getName().equals("punishservercommand")) {
			// /mute Steve 10 is /punish Steve mute 10
			line = line.replaceFirst("^\\S+", "$0 " + cmd.getName());
		}
		return new PunishCommand().onCommand(sender, cmd, label, line.split(" "));
	}
}
