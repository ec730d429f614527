/*
 * Runs the plug-in through CraftServer's console and matches patterns against all that is printed
 * to standard output. Before each test config.yml is deleted, the server started, Steve and Alex
 * joined, and Alex made op. restart rewrites config.yml, clears the mute map and enables the
 * plug-in again, while players and bans stay in Bukkit's static maps.
 */
package zalmebex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.*;
import zalmebex.utils.HashMaps;

public class PunishTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Path config = Paths.get("plugins/Punish/config.yml");

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		Files.deleteIfExists(config);
		CraftServer.start();
		check("", "join Steve", "join Alex", "op Alex");
	}

	@After
	public void stop() {
		HashMaps.muted.clear();
		CraftServer.stop();
	}

	void check(String pattern, String... lines) {
		for (String line : lines) CraftServer.console(line);
		// (?s) lets .* cross lines, and all output since the start is searched.
		assertTrue(out.toString().matches("(?s).*" + pattern + ".*"));
	}

	void restart(String from, String to) throws Exception {
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(from, to).getBytes("UTF-8"));
		CraftServer.stop();
		HashMaps.muted.clear();
		CraftServer.start();
	}

	@Test
	public void language() throws Exception {
		restart("lang: en", "lang: de");
		check("5 Sekunden", "punish Steve mute 5");
		restart("lang: de", "lang: xx");
		check("searched for: xx.yml.*muted for 6 seconds", "punish Steve mute 6");
	}

	@Test
	public void updateCheck() throws Exception {
		Thread.sleep(1500);
		check("Cannot look for updates");
		restart("updater: true", "updater: false");
		check("disabled \\(config\\)");
	}

	@Test
	public void muteAcrossRestartUntilUnmuteOrTimeUp() throws Exception {
		check("", "punish Steve mute 30", "chat Steve hi", "chat Alex hi");
		// restart clears the mute map, yet the next check expects Steve still muted.
		restart("", "");
		check("30.*Done for Steve.*muted for.*<Alex> hi.*muted for.*no longer muted.*<Steve> back", "chat Steve hi",
				"punish Steve unmute", "chat Steve back", "punish Steve mute 1");
		// Longer than the 1-second mute, so Steve may chat again.
		Thread.sleep(2500);
		check("no longer muted.*<Steve> again", "chat Steve again");
		assertFalse(out.toString().contains("<Steve> hi"));
	}

	@Test
	public void banUntilUnban() {
		check("kicked: .*banned for 60.*Steve is banned.*Steve joined", "punish Steve ban 60", "join Steve",
				"punish Steve unban", "join Steve");
	}

	@Test
	public void refusals() {
		// Steve lacks punish.use and Alex, as op, holds punish.bypass; Bob being offline, the
		// missing action, "ten" and "kick" give the four usage lines.
		check("\\[Steve] .*permission.*not be punished(.*/punish <player>){4}.*<Alex> hi", "as Steve punish Alex mute 9",
				"punish Alex mute 9", "punish Bob mute 5", "punish Steve", "punish Steve mute ten", "punish Steve kick 5", "chat Alex hi");
	}

	@Test
	public void tabCompletion() {
		// "s" matches Steve whatever the case; "UN" keeps unmute and unban.
		check("Alex.*\\[Steve]\n.*\\[unmute, unban]", "tab punish ", "tab punish s", "tab punish Steve UN");
	}

	@Test
	public void takenOverCommands() throws Exception {
		check("muted for 10.*no longer muted.*banned for 5.*Steve joined", "mute Steve 10", "unmute Steve",
				"punishservercommand Steve ban 5", "unban Steve", "join Steve");
		restart("overridebukkitcmd: true", "overridebukkitcmd: false");
		// With overridebukkitcmd false, /mute is expected to print only its usage and leave Steve
		// free to chat.
		check("/mute <player> <seconds>.*<Steve> b", "mute Steve 10", "chat Steve b");
	}
}
