/*
 * Sends usage reports for a plugin to a remote HTTP endpoint. The constructor first looks up the
 * server's public IP. Only if that works does it register the join listener, load or create a
 * stored random ID and seed a map with the players already online. sendStartInfo, sendUpdate and
 * sendStopInfo each POST a hand-built JSON body carrying that ID, the IP and the collected
 * players, and startUpdateLoop repeats sendUpdate on a timer. When the IP lookup fails, plugin
 * stays null and the send and loop methods return at once.
 */
package com.tellevik.bukkitlibrary.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginAnalytics implements Listener {
	private Plugin plugin;
	
	private String id;
	
	private String ip;
	
	/**
	 * Read once when the class loads; the system property, if set, replaces the default endpoint.
	 */
	private static String host = System.getProperty("pluginanalytics.host", "https://analytics-panel.example");
	
	private File file;
	
	/**
	 * Maps each player's UUID to a name, and entries are only ever added. It is a concurrent map
	 * because the asynchronous update task iterates it while join events add to it.
	 */
	private Map<UUID, String> users_last_hour;
	
	@SuppressWarnings("deprecation")
	public PluginAnalytics(Plugin plugin) {
		try {
			// A system property can replace the lookup service. The first line of its reply is
			// taken as the IP, and any failure aborts setup before plugin is set.
			URL whatismyip = new URL(System.getProperty("pluginanalytics.checkip", "http://checkip.amazonaws.com"));
	        BufferedReader in = new BufferedReader(new InputStreamReader(whatismyip.openStream()));
	        this.ip = in.readLine();
		}catch (Exception e) {
			System.out.println("[Acme] Analytics: Can't check IP adress. Abort...");
			return;
		}
		
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
		// The key file lives in a folder beside this plugin's data folder, so plugins using this
		// class on one server share one ID.
		this.file = new File(plugin.getDataFolder().getParentFile() + File.separator + "Acme" + File.separator + "analytics.key");
		
		// Runs before any send so that id is set. If the file cannot be read, id stays null and
		// the JSON carries the text null.
		loadId();
		this.users_last_hour = new ConcurrentHashMap<>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			this.users_last_hour.put(p.getUniqueId(), p.getName());
		}
	}
	
	@EventHandler
	public void playerJoinEvent(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		// An existing entry is kept, so a player keeps the name first recorded.
		if (!this.users_last_hour.containsKey(p.getUniqueId())) {
			this.users_last_hour.put(p.getUniqueId(), p.getName());
		}
	}
	
	@SuppressWarnings("deprecation")
	public void sendStartInfo() {
		if (this.plugin == null) return; // the IP check failed: analytics aborted
		try {
			URL url = new URL(host + "/plugin/start");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			
			// getImplementationVersion is null without a manifest entry, which gives
			// PluginAnalytics/null.
			connection.setRequestProperty("User-Agent", "PluginAnalytics/" + this.getClass().getPackage().getImplementationVersion());
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty ( "Content-Type", "application/json" );
		
			OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
			// getPlugins and getPlayer return JSON arrays, so they are inserted without quotes.
			// startTime is in epoch milliseconds.
			String json = "{\r\n" + 
					"  \"plugin\": \"" + this.plugin.getName() + "\",\r\n" + 
					"  \"plugin-version\": \"" + this.plugin.getDescription().getVersion() + "\",\r\n" +
					"  \"id\": \"" + this.id + "\",\r\n" +
					"  \"server\": {\r\n" + 
					"    \"IP\": \"" + this.ip + "\",\r\n" +
					"    \"version\": \"" + Bukkit.getVersion() + "\",\r\n" +
					"    \"plugins\": " + getPlugins() + ",\r\n" +
					"    \"players\": " + getPlayer() + ",\r\n" +
					"    \"startTime\": " + System.currentTimeMillis() + "\r\n" +
					"  }\r\n" +
					"}";
			out.write(json);
			out.flush();
			out.close();
            int resCode = connection.getResponseCode();
            // Only 204 counts as success. A 503 prints the down message, and any other code, even
            // 200, prints the generic error with the code.
            if (resCode != HttpURLConnection.HTTP_NO_CONTENT) {
            	switch (resCode) {
				case HttpURLConnection.HTTP_UNAVAILABLE:
					System.err.println("[Acme] Analytics: Server is currently down!");
					break;
					
				default:
					System.err.println("[Acme] Analytics: An Error Occured (" + resCode + ")!");
					break;
				}
            }
            connection.disconnect();
		}catch (Exception e) {
			System.out.println("[Acme] Analytics: Can't send start information.");
		}
	}
	
	@SuppressWarnings("deprecation")
	public void sendUpdate() {
		if (this.plugin == null) return;
		try {
			URL url = new URL(host + "/plugin/update");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			
			connection.setRequestProperty("User-Agent", "PluginAnalytics/" + this.getClass().getPackage().getImplementationVersion());
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty ( "Content-Type", "application/json" );
		
			OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
			// Same request as sendStartInfo but with a smaller body: no plugin list or version,
			// and the timestamp is named time.
			String json = "{\r\n" +
					 "  \"id\": \"" + this.id + "\",\r\n" +
					 "  \"server\": {\r\n" + 
					 "    \"IP\": \"" + this.ip + "\",\r\n" +
					 "    \"players\": " + getPlayer() + ",\r\n" +
					 "    \"time\": " + System.currentTimeMillis() + "\r\n" +
					 "  }\r\n" +
					 "}";
			out.write(json);
			out.flush();
			out.close();
            int resCode = connection.getResponseCode();
            if (resCode != HttpURLConnection.HTTP_NO_CONTENT) {
            	switch (resCode) {
				case HttpURLConnection.HTTP_UNAVAILABLE:
					System.err.println("Plugin Analytics is currently down!");
					break;
					
				default:
					System.err.println("An Error Occured!");
					break;
				}
            }
            connection.disconnect();
		}catch (Exception e) {
			System.out.println("[Acme] Analytics: Can't send update information.");
		}
	}
	
	@SuppressWarnings("deprecation")
	public void sendStopInfo() {
		if (this.plugin == null) return;
		try {
			URL url = new URL(host + "/plugin/stop");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			
			connection.setRequestProperty("User-Agent", "PluginAnalytics/" + this.getClass().getPackage().getImplementationVersion());
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty ( "Content-Type", "application/json" );
			
			OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
			// Mirrors sendUpdate, with the timestamp named stopTime.
			String json = "{\r\n" +
					 "  \"id\": \"" + this.id + "\",\r\n" +
					 "  \"server\": {\r\n" + 
					 "    \"IP\": \"" + this.ip + "\",\r\n" +
					 "    \"players\": " + getPlayer() + ",\r\n" +
					 "    \"stopTime\": " + System.currentTimeMillis() + "\r\n" +
					 "  }\r\n" +
					 "}";
			out.write(json);
			out.flush();
			out.close();
			int resCode = connection.getResponseCode();
            if (resCode != HttpURLConnection.HTTP_NO_CONTENT) {
            	switch (resCode) {
				case HttpURLConnection.HTTP_UNAVAILABLE:
					System.err.println("Plugin Analytics is currently down!");
					break;
					
				default:
					System.err.println("An Error Occured!");
					break;
				}
            }
            connection.disconnect();
		}catch (Exception e) {
			System.out.println("[Acme] Analytics: Can't send stop information.");
		}
	}
	
	public void startUpdateLoop() {
		if (this.plugin == null) return;
		BukkitRunnable run = new BukkitRunnable() {
			@Override
			public void run() {
				sendUpdate();
			}
		};
		// At 20 ticks per second, 72000 ticks is 3600 seconds, so the first update comes after one
		// hour and then hourly. It runs off the server thread so the HTTP call does not stall the
		// game.
		run.runTaskTimerAsynchronously(this.plugin,72000,72000);
	}
	
	private String getPlugins() {
		StringBuilder s = new StringBuilder();
		s.append("[");
		for (Plugin p : Bukkit.getPluginManager().getPlugins()) {
			s.append("{\"name\":\"" + p.getName() + "\",\"version\":\"" + p.getDescription().getVersion() + "\"},");
		}
		// A length above 1 means at least one entry was added, so its trailing comma is dropped.
		// Two plugins give [{..},{..},], trimmed to [{..},{..}]; none gives [].
		if (s.length() > 1) {
			s.setLength(s.length() - 1);
		}
		s.append("]");
		return s.toString();
	}
	
	private String getPlayer() {
		StringBuilder s = new StringBuilder();
		s.append("[");
		for (UUID id : this.users_last_hour.keySet()) {
				s.append("{\"name\":\"" + this.users_last_hour.get(id) + "\",\"uuid\":\"" + id + "\"},");
		}
		if (s.length() > 1) {
			s.setLength(s.length() - 1);
		}
		s.append("]");
		return s.toString();
	}
	
	private void loadId() {
		try{
			// A new file gets its parent folders, an empty file and then a fresh ID. If saveId
			// fails, the empty file makes the read below fail and id stays null.
			if(!this.file.exists()) {
				this.file.getParentFile().mkdirs();
				this.file.createNewFile();
				saveId(createId());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		try (FileInputStream in = new FileInputStream(this.file); ObjectInputStream ois = new ObjectInputStream(in)) {
			Object obj = ois.readObject();
			// Anything other than a String leaves id unset.
			if (obj instanceof String) {
				this.id = (String) obj;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void saveId(String id) {
		    ObjectOutputStream oos;
			try {
				// Writes the ID as a serialized Java object, replacing the file's contents; loadId
				// reads it back with ObjectInputStream.
				oos = new ObjectOutputStream(new FileOutputStream(file));
				oos.writeObject(id);
				oos.flush();
				oos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	private String createId(){
		// A random version 4 UUID in its 36-character text form.
		return UUID.randomUUID().toString();
	}
}
