/*
 * Carries out /punish <player> <action> [seconds] once the sender has punish.use. Unban pardons
 * the name on the ban list. Unmute and mute remove or store the player's UUID string, with its
 * seconds, in HashMaps.muted, which the chat listener reads. Ban adds a timed name ban and kicks
 * the player. A target with punish.bypass can still be unmuted or unbanned, but not muted or
 * banned. Returning false lets the server print the command's usage.
 */
package zalmebex.commands;

import zalmebex.main.Main;
import zalmebex.utils.HashMaps;

import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunishCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("punish.use")) {
			sender.sendMessage(Main.prefix + Main.noperm);
			return true;
		}
		if (args.length < 2) {
			return false;
		}
		Player p = Bukkit.getPlayer(args[0]);
		String action = args[1].toLowerCase();
		// Unban is tested before the online lookup, so an offline name can be unbanned.
		if (action.equals("unban") && args.length == 2) {
			Bukkit.getBanList(BanList.Type.NAME).pardon(args[0]);
		} else if (p == null) {
			return false;
		} else if (action.equals("unmute") && args.length == 2) {
			HashMaps.muted.remove(p.getUniqueId().toString());
			p.sendMessage(Main.prefix + Main.langc.getString("unmute-message"));
		} else if (!action.matches("mute|ban") || args.length != 3 || !args[2].matches("\\d{1,9}")) {
			return false;
		} else if (p.hasPermission("punish.bypass")) {
			sender.sendMessage(Main.prefix + Main.security);
			return true;
		} else if (action.equals("mute")) {
			HashMaps.muted.put(p.getUniqueId().toString(), Integer.parseInt(args[2]));
			p.sendMessage(Main.prefix + Main.langc.getString("muted").replace("%time%", args[2]));
		} else {
			String reason = Main.langc.getString("ban-message").replace("%time%", args[2]);
			Date until = new Date(System.currentTimeMillis() + 1000L * Integer.parseInt(args[2]));
			Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), reason, until, sender.getName());
			p.kickPlayer(reason);
		}
		sender.sendMessage(Main.prefix + Main.langc.getString("done").replace("%player%", args[0]));
		return true;
	}
}
