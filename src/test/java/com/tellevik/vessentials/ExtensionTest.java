/*
 * Packs four extension jars, starts the server and checks the load log, the extension list, a
 * command that a loaded extension serves, and the disable log. Two jars load, one fully compatible
 * and one only warned about; the jar without extension.yml and the one without a version are
 * refused.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.await;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;

class ExtensionTest {

	private static void jar(String name, String extensionYml) throws IOException {
		File dir = new File("plugins/vEssentials/extensions");
		dir.mkdirs();
		try (ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(new File(dir, name + ".jar")))) {
			// With null, the jar is written with no entries at all, which the loader reports as
			// having no extension.yml.
			if (extensionYml != null) {
				jar.putNextEntry(new ZipEntry("extension.yml"));
				jar.write(extensionYml.getBytes("UTF-8"));
			}
		}
	}

	@Test
	void loadsListsRunsAndStopsExtensions() throws Exception {
		StandIn.clean();
		// Every jar names the same main class, so both loaded extensions can answer /hello and the
		// test accepts either reply.
		String main = "main: " + TestExtension.class.getName() + "\n";
		jar("good", "name: Greeter\nversion: '1.0'\n" + main + "compatible: '[1.0, 1.1]'\n");
		jar("old", "name: Oldie\nversion: '0.1'\n" + main + "compatible: '[0.9]'\n");
		jar("empty", null);
		jar("noversion", "name: Broken\n" + main + "compatible: '[1.0]'\n");
		CraftServer server = StandIn.start(getClass().getClassLoader());

		await("Greeter enabled in plugins/vEssentials/extensions/Greeter", 1);
		await("Invalid extension.yml! Does it has one?", 1);
		await("Invalid extension.yml! Missing required field (version).", 1);
		await("Loaded 2 of 4 extensions.", 1);
		await("The extension(s) 'Oldie' might not be compatible with your version of vEssentials.", 1);

		List<String> out = type("join Alice", "op Alice", "Alice /ess extensions", "Alice /hello");
		assertTrue(out.contains("Alice: Greeter greets you"));
		assertTrue(out.contains(said("Alice", Messages.EXTENSION_LIST)));
		// The list order is not fixed, so both orders are accepted.
		assertTrue(out.contains(said("Alice", "Greeter, Oldie")) || out.contains(said("Alice", "Oldie, Greeter")));
		assertTrue(out.contains("Alice: Hello from Greeter") || out.contains("Alice: Hello from Oldie"));

		server.disablePlugins();
		// Each loaded extension is disabled along with the plugin.
		await("Greeter disabled", 1);
		await("Oldie disabled", 1);
	}
}
