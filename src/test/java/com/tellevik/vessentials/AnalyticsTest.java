/*
 * Runs a local panel and checks that the plugin posts a start report and, on disable, a stop
 * report carrying the same id and the joined players.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.await;
import static org.junit.jupiter.api.Assertions.assertTrue;

import analytics.AnalyticsPanel;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;

class AnalyticsTest {

	@Test
	void postsStartAndStopToThePanel() throws Exception {
		HttpServer panel = AnalyticsPanel.start(0);
		// The port is read back from the running panel, so the address is only known at this
		// point.
		String address = "http://127.0.0.1:" + panel.getAddress().getPort();
		// Both properties are set before the server starts, so they are in place when the start
		// report is sent.
		System.setProperty("pluginanalytics.host", address);
		System.setProperty("pluginanalytics.checkip", address + "/checkip");
		CraftServer server = StandIn.start();
		StandIn.type("join Alice");

		String start = await("[AnalyticsPanel] POST /plugin/start", 10);
		String id;
		try (ObjectInputStream key = new ObjectInputStream(new FileInputStream("plugins/Acme/analytics.key"))) {
			// The id is read back as a serialized String from the key file and must appear in both
			// reports.
			id = (String) key.readObject();
		}
		assertTrue(start.contains("\"plugin\": \"vEssentials\""));
		assertTrue(start.contains("\"plugin-version\": \"1.0\""));
		assertTrue(start.contains("\"id\": \"" + id + "\""));
		assertTrue(start.contains("\"IP\": \"127.0.0.1\""));
		assertTrue(start.contains("\"players\": ["));

		server.disablePlugins();
		String stop = await("[AnalyticsPanel] POST /plugin/stop", 10);
		assertTrue(stop.contains("\"id\": \"" + id + "\""));
		assertTrue(stop.contains("{\"name\":\"Alice\",\"uuid\":\"" + StandIn.player("Alice").getUniqueId() + "\"}"));
		panel.stop(0);
	}
}
