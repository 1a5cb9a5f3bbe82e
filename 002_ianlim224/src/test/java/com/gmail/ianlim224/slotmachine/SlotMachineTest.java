/*
 * End-to-end tests: each writes the shipped config.yml, edited by a per-test function, into a
 * temporary server folder, starts a separate server JVM and feeds it commands such as join, money,
 * cmd, click, item, use and wait, then checks the printed lines. The win and loss tests also read
 * the stats table directly, using unique player names so that rows from earlier runs don't count.
 */
package com.gmail.ianlim224.slotmachine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test runs the stand-in server with this plugin, as the README starts it, on the default
 * config.yml as changed by the test, and reads what it prints. Stats need MariaDB (.ci/mariadb).
 */
class SlotMachineTest {

	@TempDir
	Path dir;

	private String run(UnaryOperator<String> config, String... lines) throws Exception {
		Path file = Files.createDirectories(dir.resolve("plugins/SlotMachine")).resolve("config.yml");
		// The default config is read from src/main/resources, so tests follow any edit to it, and
		// c -> c runs it unchanged.
		Files.writeString(file, config.apply(Files.readString(Path.of("src/main/resources/config.yml"))));
		Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.craftbukkit.v1_12_R1.CraftServer", new File("target/classes").getAbsolutePath())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		try(Writer in = server.outputWriter()) {
			in.write(String.join("\n", lines));
		}
		return new String(server.getInputStream().readAllBytes());
	}

	/**
	 * Reads the wins and loses of the row with this name, or {0, 0} when there is no such row.
	 */
	private int[] stats(String name) throws Exception {
		try(Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/slotmachine", "slotmachine", "slotmachine");
				PreparedStatement statement = connection.prepareStatement("SELECT wins, loses FROM slotmachine_stats WHERE name = ?")) {
			statement.setString(1, name);
			ResultSet result = statement.executeQuery();
			return result.next() ? new int[] {result.getInt(1), result.getInt(2)} : new int[2];
		}
	}

	private static String player() {
		// Gives a fresh name such as p123456789 on each call, at most ten characters long, which
		// fits the name column's VARCHAR(16).
		return "p" + System.nanoTime() % 1000000000;
	}

	@Test
	void betViewStepsTheBetBetweenOneStepAndTheMax() throws Exception {
		// Slot 15 adds and slot 11 subtracts. The paper shows 100, then 200 after one add, then
		// 1000 after nine more adds instead of 1100, and 100 again after twelve subtractions
		// instead of going lower.
		String out = run(c -> c, "join alice", "cmd alice sm start", "inv alice", "click alice 15", "inv alice",
				"click alice 15\n".repeat(9) + "inv alice", "click alice 11\n".repeat(12) + "inv alice",
				"item alice 40 PAPER", "click alice 40", "click alice 0", "click alice 22");
		assertTrue(out.contains("bet 11: STAINED_GLASS_PANE:14 x1 name=&c&lMinus") && out.contains("bet 15: STAINED_GLASS_PANE:13 x1 name=&a&lAdd")
				&& out.contains("bet 22: BARRIER x1 name=&c&lCancel"), out);
		Matcher paper = Pattern.compile("bet 13: PAPER x1 name=&e&l\\$(\\d+)").matcher(out);
		// One match per inv command, in order.
		assertEquals("100 200 1000 100", paper.results().map(bet -> bet.group(1)).collect(Collectors.joining(" ")));
		// Every click is cancelled, including those on slots 40 and 0, and the click on slot 22
		// closes the view.
		assertFalse(out.contains("(not cancelled)"), out);
		assertTrue(out.endsWith("[alice] closed: &6&lSelect your bet\n[alice] click 22 (cancelled)\n"), out);
	}

	@Test
	void confirmWithTooLittleMoneyClosesTheViewEvenWithoutTheDatabase() throws Exception {
		// Port 1 makes the database unreachable, and $50 is below the default $100 bet.
		String out = run(c -> c.replace("port: 3306", "port: 1"), "join alice", "money alice 50", "cmd alice slotm start", "click alice 13");
		assertTrue(out.contains("Cannot reach the MySQL database"), out);
		assertTrue(out.contains("[alice] closed: &6&lSelect your bet\n[alice] sound: ENTITY_VILLAGER_NO\n"
				+ "[alice] message: &6[SlotMachine] &cYou do not have enough money!\n"), out);
		// Only one balance line is printed, against two in the lost-bet test, where a bet is
		// taken.
		assertEquals(1, out.split("balance:").length - 1, out);
	}

	@Test
	void threeAlikeWinTheBetTimesTheMultiplierAndAreCounted() throws Exception {
		String name = player();
		// Turning emerald and diamond into gold makes all three reels alike. One add makes the bet
		// $200, taking $1000 down to $800, and the x2 gold prize pays $400, for a final balance of
		// 1200.
		String out = run(c -> c.replace("EMERALD", "GOLD_INGOT").replace("DIAMOND", "GOLD_INGOT"), "join " + name,
				"money " + name + " 1000", "cmd " + name + " sm start", "click " + name + " 15", "click " + name + " 13",
				"wait 1", "close " + name, "wait 12");
		assertTrue(out.contains("&a$200 has been taken, your balance is $800.00\n"), out);
		// Closing the view during the spin reopens it.
		assertTrue(out.contains("closed: &6&lSlot Machine\n[" + name + "] view: &6&lSlot Machine\n"), out);
		assertTrue(out.contains("message: &6[SlotMachine] &aYou won $400!\n[" + name + "] sound: ENTITY_PLAYER_LEVELUP\n"), out);
		assertTrue(out.contains("balance: 1200.0\n"), out);
		assertArrayEquals(new int[] {1, 0}, stats(name));
	}

	@Test
	void twoPlayersBetAndSpinOnTheirOwn() throws Exception {
		// Alice bets $200 and bob bets $100. Bob wins $200, while alice, with a stick put in slot
		// 14, loses.
		String out = run(c -> c.replace("EMERALD", "GOLD_INGOT").replace("DIAMOND", "GOLD_INGOT"), "join alice", "join bob",
				"money alice 1000", "money bob 1000", "cmd alice sm start", "cmd bob sm start", "click alice 15", "click bob 13",
				"click alice 13", "wait 10", "item alice 14 STICK", "wait 2");
		assertTrue(out.contains("[bob] message: &6[SlotMachine] &a$100 has been taken") && out.contains("[bob] message: &6[SlotMachine] &aYou won $200!")
				&& out.contains("[alice] message: &6[SlotMachine] &cYou lost"), out);
	}

	@Test
	void otherReelsLoseTheBetAndAreCounted() throws Exception {
		String name = player();
		// On the default reels with a stick in slot 14, the spin ends in a loss and is recorded as
		// one loss.
		String out = run(c -> c, "join " + name, "money " + name + " 1000", "cmd " + name + " sm start",
				"click " + name + " 13", "wait 10", "item " + name + " 14 STICK", "wait 2");
		assertTrue(out.contains("message: &6[SlotMachine] &cYou lost, better luck next time!\n"), out);
		assertEquals(2, out.split("balance:").length - 1, out);
		assertArrayEquals(new int[] {0, 1}, stats(name));
	}

	@Test
	void helpViewShowsThePrizesAndCancelsClicks() throws Exception {
		// Both sm alone and sm help open the help view, hence two views, and clicks in it are
		// cancelled.
		String out = run(c -> c, "join alice", "cmd alice sm", "inv alice", "click alice 21", "cmd alice sm help");
		assertTrue(out.contains("Help 4: BOOK_AND_QUILL x1 name=&e&lInstructions") && out.contains("Help 13: SIGN x1 name=&4&lPrizes")
				&& out.contains("Help 21: GOLD_INGOT x1 name=&d&lPrize : x2") && out.contains("Help 22: EMERALD x1 name=&d&lPrize : x5")
				&& out.contains("Help 23: DIAMOND x1 name=&d&lPrize : x10"), out);
		assertTrue(out.contains("[alice] click 21 (cancelled)\n"), out);
		assertEquals(2, out.split("view: &6&lSlot Machine Help").length - 1, out);
	}

	@Test
	void usingTheNpcOpensTheBetViewOnce() throws Exception {
		// The NPC gets entity id 1. Using it twice opens the bet view only once, and using id 2
		// after closing opens nothing.
		String out = run(c -> c.replace("npc_enabled: false", "npc_enabled: true"), "join alice", "use alice 1", "use alice 1",
				"wait 1", "close alice", "use alice 2", "wait 1");
		assertTrue(out.contains("[alice] packet: PacketPlayOutPlayerInfo ADD_PLAYER [id=1 name=&6SlotMachine at 0.0, 64.0, 5.0]\n"
				+ "[alice] packet: PacketPlayOutNamedEntitySpawn id=1 name=&6SlotMachine at 0.0, 64.0, 5.0\n"), out);
		assertEquals(1, out.split("view: &6&lSelect your bet").length - 1, out);
	}
}
