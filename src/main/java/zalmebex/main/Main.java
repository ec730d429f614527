/*
 * Bootstraps the punish plugin: onEnable stores the instance in the static plugin field, registers
 * the command handlers and the event listener, loads the config, copies the bundled language and
 * data YAML files into the data folder, restores saved mutes, starts their countdown and
 * optionally runs an update check. The static fields are state shared with the other classes.
 * createConfigs must run before HashMaps.loadHashMap because that method reads datac. onDisable
 * writes the mutes back to data.yml before stopping the timer.
 */
package zalmebex.main;

import zalmebex.commands.PunishCommand;
import zalmebex.commands.TabCompleter1;
import zalmebex.commands.command;
import zalmebex.utils.Config;
import zalmebex.utils.Events;
import zalmebex.utils.HashMaps;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Assigned at the start of onEnable; createConfigs, getLangFile and getPlugin all read it, so
	 * none of them works before that point.
	 */
	public static Plugin plugin;

	public static String prefix;
	public static String version;
	public static String noperm;
	public static String security;

	public static File langf;
	/**
	 * Handle on data.yml, set by createConfigs and reused by HashMaps.saveHashMap as the save
	 * target; datac holds its parsed content.
	 */
	public static File dataf;
	
	/**
	 * Parsed language file picked by getLangFile; it stays null if neither the configured file nor
	 * en.yml exists.
	 */
	public static FileConfiguration langc;
	public static FileConfiguration datac;

    @Override
    public void onEnable() {
    	
    	// Has to come first, since every later step that goes through the static field would
    	// otherwise see null.
    	plugin = this;
    	
    	//               +====================+
    	//               : - Create Classes - :
    	//               +====================+
    	
    	plugin.saveDefaultConfig();
    	// getCommand returns null for a name not declared in the plugin descriptor, so "punish"
    	// must be listed there or this line throws.
    	getCommand("punish").setExecutor(new PunishCommand());
    	getCommand("punish").setTabCompleter(new TabCompleter1());
    	
    	//               +=========================+
    	//               : - Set console output - :
    	//               +=========================+
    	
    	Bukkit.getConsoleSender().sendMessage("------------------------------------------------------");
    	Bukkit.getConsoleSender().sendMessage("");
    	Bukkit.getConsoleSender().sendMessage("._   _   _____  __  __  _       _____");
    	Bukkit.getConsoleSender().sendMessage("| | | | | ____| \\ \\/ / | |     | ____|                         ");
    	Bukkit.getConsoleSender().sendMessage("| |_| | |  _|    \\  /  | |     |  _|                           ");
    	Bukkit.getConsoleSender().sendMessage("|  _  | | |___   /  \\  | |___  | |___");
    	Bukkit.getConsoleSender().sendMessage("|_| |_| |_____| /_/\\_\\ |_____| |_____|");
    	Bukkit.getConsoleSender().sendMessage("");
    	Bukkit.getConsoleSender().sendMessage("Acme_Studio - https://acme.example");
    	Bukkit.getConsoleSender().sendMessage("");
    	
    	//               +=======================================+
    	//               : - Register the EventHandler (Events) - :
    	//               +=======================================+
    	
    	PluginManager pm = Bukkit.getPluginManager();
    	pm.registerEvents(new Events(), this);
    	
    	//               +======================+
    	//               : - Start the Config - :
    	//               +======================+
    	Config.loadConfig();
    	// Sets dataf and datac, which loadHashMap below reads.
    	createConfigs();
    	
    	//               +=======================================+
    	//               : - Load the "muted" HashMap + Saving - :
    	//               +=======================================+
    	HashMaps.loadHashMap();
    	// The timer starts after loading, so restored mutes resume counting down from their saved
    	// seconds.
    	HashMaps.scheduler();
    	
    	//               +===========================+
    	//               : - Check for new Updates - :
    	//               +===========================+
    	if (plugin.getConfig().getBoolean("updater")) {
			// The CraftBukkit server package is named like org.bukkit.craftbukkit.v1_8_R3, so
			// its last part is the version token "v1_8_R3" (newer servers have none).
			version = Bukkit.getServer().getClass().getPackage().getName().replaceAll(".*\\.", "");
			// Servers reporting any of these six tokens skip the check and get the notice in the
			// else branch; every other token, including newer servers, goes through the checker.
			if (!version.equals("v1_8_R1") && !version.equals("v1_8_R2") && !version.equals("v1_8_R3")
					&& !version.equals("v1_9_R1") && !version.equals("v1_9_R2") && !version.equals("v1_10_R1")) {
				// The callback compares the fetched string case-insensitively with the plugin's
				// declared version. Any difference, whether older or newer, is reported as an
				// available update.
				new UpdateChecker(this, 92409).getVersion(version -> {
					if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
						Bukkit.getConsoleSender().sendMessage(
								ChatColor.WHITE + "[Punish]" + ChatColor.GREEN + " There is not a new update available.");
					} else {
						Bukkit.getConsoleSender().sendMessage(
								ChatColor.WHITE + "[Punish]" + ChatColor.GOLD + " There is a new update available.");
					}
				});
			} else {
				Bukkit.getConsoleSender()
						.sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.GOLD
								+ " The spigot update-checker is not available in this server-version!");
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.GOLD
					+ " The spigot update-checker is disabled (config)!");
		}
    	
        //               +===========================+
    	//               : - Override /bukkit:comd - :
    	//               +===========================+
    	if (Config.overridebukkitcmd) {
    		// These handlers are registered only when the config option is enabled; otherwise this
    		// method sets no executor for these commands.
    		getCommand("mute").setExecutor(new command());
    		getCommand("unmute").setExecutor(new command());
    		getCommand("unban").setExecutor(new command());
    		getCommand("punishservercommand").setExecutor(new command());
    	}
    	
    	Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.GREEN + " By Alex and Sam. Finished loading!");
    	
    	Bukkit.getConsoleSender().sendMessage("");
    	Bukkit.getConsoleSender().sendMessage("------------------------------------------------------");
    }
    
    @Override
    public void onDisable() {
    	
    	// Persists the remaining mute seconds so that loadHashMap can restore them on the next
    	// enable.
    	HashMaps.saveHashMap();
    	HashMaps.stop();
    	
    	Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.RED + " Plugin was disabled.");
    }
    
	/**
	 * Copies each bundled YAML resource only when its file is missing, so edited files survive
	 * restarts. It then parses data.yml and selects the language file.
	 */
	private static void createConfigs() {
    	File def = new File(plugin.getDataFolder(), "de.yml");
    	File enf = new File(plugin.getDataFolder(), "en.yml");
    	File frf = new File(plugin.getDataFolder(), "fr.yml");
    	File itf = new File(plugin.getDataFolder(), "it.yml");
    	dataf = new File(plugin.getDataFolder(), "data.yml");
    	
    	if (!def.exists()) {
			// mkdir creates only the data folder itself and simply returns false once that folder
			// exists.
			def.getParentFile().mkdir();
			plugin.saveResource("de.yml", false);
		}
    	if (!enf.exists()) {
			enf.getParentFile().mkdir();
			plugin.saveResource("en.yml", false);
		}
    	if (!frf.exists()) {
			frf.getParentFile().mkdir();
			plugin.saveResource("fr.yml", false);
		}
    	if (!itf.exists()) {
			itf.getParentFile().mkdir();
			plugin.saveResource("it.yml", false);
		}
    	if (!dataf.exists()) {
			dataf.getParentFile().mkdir();
			plugin.saveResource("data.yml", false);
		}
    	
    	datac = new YamlConfiguration();
		try {
			datac.load(dataf);
		} catch (Exception e) {
			e.printStackTrace();
			// A data.yml that fails to parse is moved aside, for example to data.yml.broken. datac
			// then stays an empty configuration, so no mutes load and the next save writes a new
			// data.yml.
			dataf.renameTo(new File(dataf + ".broken"));
		}
    	
    	getLangFile();
    	    	
	}
    
    /**
     * Maps the lang config value to a file in the data folder; for example, "lang: fr" loads
     * fr.yml. When that file is missing it falls back to en.yml and prints console warnings. It is
     * public, so it can be called again to reload messages.
     */
    public static void getLangFile() {
    	String filename = plugin.getConfig().getString("lang");
    	File langfile = new File(plugin.getDataFolder(), filename + ".yml");
    	
    	if (langfile.exists()) {
    		langf = langfile;
    		
    		langc = new YamlConfiguration();
    		try {
    			// A parse error is only printed, which leaves langc as an empty configuration
    			// without any message keys.
    			langc.load(langf);    			
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
		} else {
			// Fall back to the English language file
			File enf = new File(plugin.getDataFolder(), "en.yml");
	    	
	    	if (enf.exists()) {
	    		langf = enf;
	    		
	    		langc = new YamlConfiguration();
	    		try {
	    			langc.load(langf);    			
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    		}
			}
			// These warnings are printed whether or not the en.yml fallback was found.
			Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.RED +
					" No language file was found, searched for: " + filename + ".yml");
			Bukkit.getConsoleSender().sendMessage(
					ChatColor.WHITE + "[Punish]" + ChatColor.RED + " Make sure you don't have any typos in the config! (-> lang: en)");
			Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[Punish]" + ChatColor.GOLD
					+ " If you are not sure, delete the config, and restart/reload the server!");
			Bukkit.getConsoleSender().sendMessage(
					ChatColor.WHITE + "[Punish]" + ChatColor.GOLD + " The default language file was choosed: en!");
    	}
		
    }
    
    /**
     * Returns the instance stored in onEnable; it is null before then.
     */
    public static Plugin getPlugin() {
    	return plugin;
    }

}
