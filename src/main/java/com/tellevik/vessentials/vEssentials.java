/*
 * Plugin entry point that builds all shared state in onEnable. It sets the static instance and
 * then starts the worker. It disables two plugins found by name, saves the default config, and
 * fills the Messages and Sounds fields through DataManager. It then registers listeners and
 * command executors, loads extensions, and starts analytics on an async scheduler task. onDisable
 * sends the analytics stop info if analytics started, then stops extensions. Other code reaches
 * shared objects through getInstance, getWorker and getConsole, and can add commands and listeners
 * later through registerCommand and registerEvent.
 */
package com.tellevik.vessentials;

import com.tellevik.bukkitlibrary.utils.PluginAnalytics;
import com.tellevik.vessentials.configfiles.DataManager;
import com.tellevik.vessentials.configfiles.Messages;
import com.tellevik.vessentials.configfiles.Sounds;
import com.tellevik.vessentials.extension.ExtensionManager;
import com.tellevik.vessentials.gamemode.Fly;
import com.tellevik.vessentials.gamemode.GameMode;
import com.tellevik.vessentials.home.home;
import com.tellevik.vessentials.inventorys.ClearInventory;
import com.tellevik.vessentials.inventorys.Inventorys;
import com.tellevik.vessentials.teleport.Teleport;
import com.tellevik.vessentials.teleport.TeleportLastLocation;
import com.tellevik.vessentials.teleport.TeleportRequest;
import com.tellevik.vessentials.timeandweather.Time;
import com.tellevik.vessentials.timeandweather.Weather;
import com.tellevik.vessentials.utils.Convert;
import com.tellevik.vessentials.utils.Worker;
import com.tellevik.vessentials.utils.visuals.Visuals;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class vEssentials extends JavaPlugin {
	
	/**
	 * Assigned at the start of onEnable; getInstance returns null before that.
	 */
	private static vEssentials instance;

    private Worker worker;
	
	private ConsoleCommandSender console;

    private PluginAnalytics pluginAnalytics;

	private ExtensionManager extensionManager;
	
	@Override
	public void onEnable() {
		long start = System.currentTimeMillis();
        // Must run before the conflict checks and the DataManager calls, which read the static
        // instance (FileManager is built with vEssentials.getInstance()).
        instance = this;
		// Set before installedEssentials and installedEssentialsLight, which print through
		// getConsole.
		console = this.getServer().getConsoleSender();

        worker = new Worker();
        worker.start();

		installedEssentials();
		installedEssentialsLight();

		// The defaults are written to the data folder's config here, before registerListener reads
		// vessentials.elevator.enabled from it.
		getConfig().options().copyDefaults(true);
		saveConfig();

		Visuals.load();

		// Each public String field of Messages takes its value from messages.yml after '&' colour
		// codes are translated; a missing key is written back with the field's current value.
		new DataManager("messages.yml", getDataFolder(), Messages.class).reloadStrings();
		// Enum fields of Sounds are set through valueOf; a missing key or an invalid name in the
		// file is overwritten with the field's current value.
		new DataManager("sounds.yml", getDataFolder(), Sounds.class).reloadEnums();

		Convert.start();

		registerListener();
		registerCommands();

		extensionManager = new ExtensionManager();
		extensionManager.loadExtensions();

        // Start analytics asynchronously
        Bukkit.getScheduler().runTaskAsynchronously(this, new Runnable() {
            @Override
            public void run() {
                pluginAnalytics = new PluginAnalytics(getInstance());
                pluginAnalytics.sendStartInfo();
                pluginAnalytics.startUpdateLoop();
            }
        });

		getConsole().sendMessage("§b[§e" + this.getDescription().getName() + "§b] §7Plugin by §c" + this.getDescription().getAuthors());
		getConsole().sendMessage("§b[§e" + this.getDescription().getName() + "§b] §7Version §c" + this.getDescription().getVersion());
		getConsole().sendMessage("§b[§e" + this.getDescription().getName() + "§b] §7Website §c" + this.getDescription().getWebsite());
		// Elapsed time is measured from the start timestamp taken at the top of onEnable.
		getConsole().sendMessage("§b[§e" + this.getDescription().getName() + "§b] §aPlugin activated §8(" + (System.currentTimeMillis()-start) + "ms)");
	}
	
	@Override
	public void onDisable() {
        // The null check covers the case where the async analytics task never ran.
        if(pluginAnalytics != null) pluginAnalytics.sendStopInfo();
		extensionManager.stopExtensions();
		getConsole().sendMessage("§b[§e" + this.getDescription().getName() + "§b] §cPlugin disabled...");
	}

	/**
	 * Register all Commands
	 */
	private void registerCommands(){
		//Homes
		home home = new home();
		// One executor instance serves all four home commands, so any state it keeps is shared
		// between them.
		getCommand("homes").setExecutor(home);
		getCommand("home").setExecutor(home);
		getCommand("delhome").setExecutor(home);
		getCommand("sethome").setExecutor(home);
		//Spawn
		Spawn spawn = new Spawn();
		getCommand("spawn").setExecutor(spawn);
		getCommand("setspawn").setExecutor(spawn);
        //GameMode
        GameMode gamemode = new GameMode();
        getCommand("gamemode").setExecutor(gamemode);
        getCommand("gma").setExecutor(gamemode);
        getCommand("gms").setExecutor(gamemode);
        getCommand("gmsp").setExecutor(gamemode);
        getCommand("gmc").setExecutor(gamemode);
        //Fly
		getCommand("fly").setExecutor(new Fly());
		//Teleports
		Teleport tp = new Teleport();
		getCommand("teleport").setExecutor(tp);
		getCommand("tpall").setExecutor(tp);
        getCommand("tphere").setExecutor(tp);
        TeleportRequest tpRequest = new TeleportRequest();
        getCommand("tpa").setExecutor(tpRequest);
        getCommand("tpahere").setExecutor(tpRequest);
        getCommand("tpaccept").setExecutor(tpRequest);
        getCommand("tpdeny").setExecutor(tpRequest);
		getCommand("back").setExecutor(new TeleportLastLocation());
		//ClearInventory
		getCommand("clearinventory").setExecutor(new ClearInventory());
		//Inventorys
        Inventorys inventory = new Inventorys();
        getCommand("enderchest").setExecutor(inventory);
        getCommand("workbench").setExecutor(inventory);
        getCommand("enchantingtable").setExecutor(inventory);
		getCommand("invsee").setExecutor(inventory);
		//Time
		Time time = new Time();
		getCommand("day").setExecutor(time);
		getCommand("night").setExecutor(time);
		getCommand("privatetime").setExecutor(time);
		//Weather
        Weather weather = new Weather();
		getCommand("sun").setExecutor(weather);
		getCommand("storm").setExecutor(weather);
		getCommand("rain").setExecutor(weather);
		//Small Commands
        SmallCommands smallCommands = new SmallCommands();
		getCommand("god").setExecutor(smallCommands);
		getCommand("hat").setExecutor(smallCommands);
        getCommand("skull").setExecutor(smallCommands);
		getCommand("heal").setExecutor(smallCommands);
		getCommand("feed").setExecutor(smallCommands);
        //Essentials Info
        getCommand("essentials").setExecutor(new EssCommands());
	}

	/**
	 * Register all Listener
	 */
	private void registerListener(){
		Bukkit.getPluginManager().registerEvents(new TeleportLastLocation(), this);
		Bukkit.getPluginManager().registerEvents(new Spawn(), this);
		Bukkit.getPluginManager().registerEvents(new SmallCommands(), this);
		// Elevator is constructed only when this flag is true in the saved config.
		if(getConfig().getBoolean("vessentials.elevator.enabled")){
			new Elevator();
		}
	}

	/**
	 * Register a Command in the server's command map
	 * @param command Fallback prefix for the command
	 * @param executor Command
	 */
	public void registerCommand(String command, BukkitCommand executor){
		try {
			// Reads the server implementation's non-public commandMap field by reflection, then
			// registers the command under the given fallback prefix. Any failure is printed, and
			// the command is then not registered.
			final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			bukkitCommandMap.setAccessible(true);
			CommandMap commandMap = (CommandMap) bukkitCommandMap.get(getServer());
			commandMap.register(command, executor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Register a Listener
	 * @param clazz Listener Class
	 */
	public void registerEvent(Listener clazz){
		// Registers with this plugin as the listener's owner, which is the same way
		// registerListener adds the built-in listeners.
		getServer().getPluginManager().registerEvents(clazz, this);
	}

    /**
     * Check if EssentialsLight is installed and disable it
     */
    private void installedEssentialsLight(){
		// Looked up by exact plugin name; the other plugin is only disabled through the plugin
		// manager, not removed.
		if (Bukkit.getPluginManager().getPlugin("Essentials_Light") != null){
			getConsole().sendMessage("§b[§e" + instance.getDescription().getName() + "§b] §cEssentials_Light is installed! Deactivating...");
			Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("Essentials_Light"));
		}
	}
	/**
	 * Check if Essentials is installed and disable it
	 */
	private void installedEssentials(){
		// Same check as installedEssentialsLight. It runs first in onEnable, so both plugins are
		// disabled before this plugin's commands are registered.
		if (Bukkit.getPluginManager().getPlugin("Essentials") != null){
			getConsole().sendMessage("§b[§e" + instance.getDescription().getName() + "§b] §cEssentials is installed! Deactivating...");
			Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("Essentials"));
		}
	}

	/**
	 * Get Instance
	 * @return vEssentials
	 */
	public static vEssentials getInstance() {
		return instance;
	}

    /**
     * Get Worker
     * @return Worker
     */
    public Worker getWorker() {
        return worker;
    }

    /**
	 * Get Console
	 * @return ConsoleCommandSender
	 */
	public ConsoleCommandSender getConsole() {
		return console;
	}

}
