/*
 * Starts the server beside a plugin named Essentials and follows vEssentials through its life. It
 * disables Essentials, writes its three files with default values, still serves commands and
 * listeners, and logs its shutdown. The plugins folder is cleaned first. Essentials is made from a
 * plugin.yml in a temporary folder, read through a class loader whose parent is the test's own.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.await;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	/** A loaded Essentials, which vEssentials disables. */
	public static class Essentials extends JavaPlugin {
	}

	@Test
	void startsBesideEssentialsAndStops(@TempDir Path essentials) throws Exception {
		StandIn.clean();
		// The plugin.yml names the nested Essentials class as main, and the parent class loader
		// can supply that class.
		Files.write(essentials.resolve("plugin.yml"), ("name: Essentials\nversion: '2.0'\nmain: " + Essentials.class.getName()).getBytes());
		CraftServer server = StandIn.start(new URLClassLoader(new URL[] {essentials.toUri().toURL()}, getClass().getClassLoader()));

		await("[Essentials] Enabling Essentials v2.0", 1);
		await("Essentials is installed! Deactivating...", 1);
		assertFalse(server.getPluginManager().getPlugin("Essentials").isEnabled());
		await("Plugin activated", 1);
		for (String file : new String[] {"config.yml", "messages.yml", "sounds.yml"}) {
			assertTrue(new File("plugins/vEssentials", file).isFile());
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/vEssentials/config.yml"));
		// 3 is the cooldown the default config.yml is expected to hold, and messages.yml carries
		// the same CONSOLE_BEPLAYER text as Messages.
		assertEquals(3, config.getInt("vessentials.teleportation.cooldown"));
		assertEquals(Messages.CONSOLE_BEPLAYER, YamlConfiguration.loadConfiguration(new File("plugins/vEssentials/messages.yml")).getString("CONSOLE_BEPLAYER"));

		// no address check answers: the analytics abort, with nothing sent or scheduled, and the commands and listeners still work
		await("Can't check IP adress. Abort...", 15);
		// Wrapping await in assertThrows checks that a text is not printed within a second,
		// because await fails with an AssertionError when the text never shows.
		assertThrows(AssertionError.class, () -> await("generated an exception", 1));
		List<String> out = type("join Alice", "op Alice", "Alice /day", "quit Alice");
		assertTrue(out.contains(said("Alice", Messages.TIME_CHANGED)));
		assertTrue(out.contains(Messages.PLAYER_QUIT.replace("%player%", "Alice")));

		// disablePlugins stops vEssentials, and no failed stop report is expected to be printed.
		server.disablePlugins();
		await("Disable extensions...", 1);
		await("Plugin disabled...", 1);
		assertThrows(AssertionError.class, () -> await("Can't send stop information.", 1));
	}
}
