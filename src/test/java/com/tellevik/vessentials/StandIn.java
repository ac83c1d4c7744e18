package com.tellevik.vessentials;

import static org.junit.jupiter.api.Assertions.fail;

import com.tellevik.vessentials.configfiles.Messages;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

/**
 * Test helper: the stand-in server of stubs/, started and typed into as its console does (each test class runs in a JVM of its own,
 * in target/server), with all it prints kept.
 */
public final class StandIn {

	/**
	 * Every println of stdout and stderr since start; it is never cleared, so indexes taken by
	 * type() stay valid.
	 */
	private static final List<String> printed = new CopyOnWriteArrayList<>();
	/**
	 * The index where the last type() began; await searches from here.
	 */
	private static int typed;

	/** Starts with an empty plugins folder; prepare files in it between clean() and start(). */
	public static void clean() throws IOException {
		FileUtils.deleteDirectory(new File("plugins"));
	}

	public static CraftServer start(ClassLoader classLoader) throws IOException {
		// A test that set its own panel, as AnalyticsTest does, keeps it.
		if (System.getProperty("pluginanalytics.host") == null) {
			// nothing listens there
			try (ServerSocket socket = new ServerSocket(0)) {
				// The system just handed out this port, and closing the socket at the end of the
				// try leaves it unused.
				System.setProperty("pluginanalytics.host", "http://127.0.0.1:" + socket.getLocalPort());
				System.setProperty("pluginanalytics.checkip", "http://127.0.0.1:" + socket.getLocalPort() + "/checkip");
			}
		}
		// Only println is kept; print and printf reach the console but not printed.
		System.setOut(keep(System.out));
		System.setErr(keep(System.err));
		return Main.start(classLoader);
	}

	public static CraftServer start() throws IOException {
		clean();
		return start(StandIn.class.getClassLoader());
	}

	private static PrintStream keep(PrintStream stream) {
		return new PrintStream(stream, true) {
			@Override
			public void println(String line) {
				printed.add(line);
				super.println(line);
			}

			@Override
			public void println(Object line) {
				// Objects go through println(String), so they are kept as their text.
				println(String.valueOf(line));
			}
		};
	}

	/** Console lines, as typed; what they printed. */
	public static List<String> type(String... lines) {
		// typed is set before the lines run, so a later await also sees what they printed.
		int from = typed = printed.size();
		for (String line : lines) {
			Main.execute(line);
		}
		return since(from);
	}

	/** Waits up to the seconds given for a line that contains the text, printed since the last type(). */
	public static String await(String text, int seconds) throws InterruptedException {
		// Polls every 50 ms; the 1000L keeps seconds * 1000 from overflowing an int.
		for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(50)) {
			for (String line : since(typed)) {
				if (line.contains(text)) {
					return line;
				}
			}
		}
		// fail throws, so nothing is returned here.
		return fail("not printed: " + text);
	}

	// a copy first: the analytics thread may print meanwhile, and a sublist of the list itself would then fail
	private static List<String> since(int from) {
		List<String> all = new ArrayList<>(printed);
		return all.subList(from, all.size());
	}

	public static CraftPlayer player(String name) {
		// Gives null for a player who is not online.
		return (CraftPlayer) Bukkit.getPlayer(name);
	}

	/** The line a player reads for a message of Messages. */
	public static String said(String player, String message) {
		// said("Alice", "x") gives "Alice: " + Messages.PREFIX + "x".
		return player + ": " + Messages.PREFIX + message;
	}

	public static String sound(String player, Sound sound) {
		// sound("Alice", Sound.ENTITY_PLAYER_LEVELUP) gives "Alice: (sound)
		// ENTITY_PLAYER_LEVELUP".
		return player + ": (sound) " + sound;
	}
}
