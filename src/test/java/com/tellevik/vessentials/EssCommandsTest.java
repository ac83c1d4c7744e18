/*
 * Checks the admin command as an op, a non-op and the console, and checks that a reload picks up
 * edited message and sound files.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.sound;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import java.io.File;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EssCommandsTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		type("join Alice", "op Alice", "join Bob");
	}

	@Test
	void reloadReadsMessagesAndRestoresAnInvalidSound() throws Exception {
		assertTrue(type("Alice /ess help").contains(said("Alice", "\u00A7cAdmin Help Menu")));
		File messages = new File("plugins/vEssentials/messages.yml");
		File sounds = new File("plugins/vEssentials/sounds.yml");
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(messages);
		yaml.set("TIME_CHANGED", "&aGood morning.");
		yaml.save(messages);
		yaml = YamlConfiguration.loadConfiguration(sounds);
		yaml.set("TIME_CHANGE", "NO_SUCH_SOUND");
		yaml.save(sounds);

		// The reload runs before /day, so /day already uses the edited message and the sound
		// restored from the invalid name.
		List<String> out = type("Alice /ess reload", "Alice /day");
		assertTrue(out.contains("\u00A7b[\u00A7evEssentials\u00A7b] \u00A74INFORMATION: \u00A7cInvalid type of Sound (TIME_CHANGE). Restore last known valid."));
		assertTrue(out.contains(said("Alice", "\u00A7aGood morning.")));
		assertTrue(out.contains(sound("Alice", Sound.ENTITY_PLAYER_LEVELUP)));
		// The restored name is also written back, so sounds.yml holds a valid sound again after
		// the reload.
		assertEquals("ENTITY_PLAYER_LEVELUP", YamlConfiguration.loadConfiguration(sounds).getString("TIME_CHANGE"));
	}

	@Test
	void refusesOthersAndUnknownArguments() {
		assertTrue(type("Bob /ess help").contains(said("Bob", Messages.NO_PERMISSION)));
		assertTrue(type("Alice /essentials").contains(said("Alice", Messages.ESSENTIALS_UNKOWN_ARGS)));
		// A line without a player name is typed by the console, which gets the plain prefixed
		// message instead of a said line.
		assertTrue(type("/ess help").contains(Messages.PREFIX + Messages.CONSOLE_BEPLAYER));
	}
}
