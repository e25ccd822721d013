/*
 * Tests run the compiled plug-in in target/classes through ConsoleServer, feeding it console lines
 * and comparing everything printed. Each test gets a fresh temporary plugins folder from the JUnit
 * rule, so no config carries over between tests. The run helper either writes a chosen config into
 * MembersJoinMessage/config.yml before the start, or with null leaves the folder empty.
 */
package me.DorveVan.MembersJoinMessage;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ConsoleServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in through the console server as a user does: console lines in, console text out.
 */
public class MJMTest {
	// Default tier off, tiers 1 and 10 on.
	private static final String TIERS_ONLY = "MembersJoinMessage:\n  default: {enable: false}\n"
			+ "  1: {enable: true, message: '&b%player% one', leaveMessage: '&b%player% bye one'}\n"
			+ "  10: {enable: true, message: '&c%player% ten', leaveMessage: '&c%player% bye ten'}\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Path config() {
		return plugins.getRoot().toPath().resolve("MembersJoinMessage/config.yml");
	}

	private String run(String config, String input) throws Exception {
		if (config != null) {
			Files.createDirectories(config().getParent());
			// The file is in place before the server starts, so the plug-in finds an existing
			// config rather than an empty folder.
			Files.writeString(config(), config);
		}
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		ConsoleServer.run(new File("target/classes"), plugins.getRoot(),
				new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)), new PrintStream(console, true, "UTF-8"));
		// The output is decoded as UTF-8 to match the PrintStream, so the section sign compares
		// correctly.
		return console.toString("UTF-8");
	}

	@Test
	public void enableWritesBundledConfigOnceThenUsesTheEditedOne() throws Exception {
		// Empty input makes readLine return null at once, so the plug-in is only enabled and then
		// disabled.
		run(null, "");
		assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(config()));

		// With &b translated, Steve holding mjm.1 gets "§bSteve one", and the server's own join
		// line does not appear.
		assertEquals("\u00A7bSteve one\n", run(TIERS_ONLY, "join Steve mjm.1\n"));
		assertEquals(TIERS_ONLY, Files.readString(config()));
	}

	@Test
	public void joinBroadcastsEachHeldEnabledTierInsteadOfTheServerMessage() throws Exception {
		// This relies on the exact spacing in the bundled file; if it differs, nothing is replaced
		// and the test fails.
		String bothOn = Files.readString(Path.of("target/classes/config.yml"))
				.replace("3:\n    enable: false", "3:\n    enable: true");
		// Alex holds only mjm.4, so the server's unchanged join line is printed for him.
		assertEquals("\u00A7eSteve joined\n\u00A7aSteve joined (3)\n\u00A7eAlex joined the game\n",
				run(bothOn, "join Steve mjm.default mjm.3\njoin Alex mjm.4\n"));

		assertEquals("\u00A7bSteve one\n\u00A7cSteve ten\n", run(TIERS_ONLY, "join Steve mjm.1 mjm.10\n"));
	}

	@Test
	public void quitBroadcastsTheLeaveLineOfEachHeldEnabledTier() throws Exception {
		assertEquals("\u00A7eSteve joined\n\u00A7eSteve left\n", run(null, "join Steve mjm.default\nquit Steve\n"));

		assertEquals("\u00A7bSteve one\n\u00A7bSteve bye one\n", run(TIERS_ONLY, "join Steve mjm.1\nquit Steve\n"));
	}

	@Test
	public void stopLeavesAnEditedConfigAsItIs() throws Exception {
		run(TIERS_ONLY, "stop\n");
		assertEquals(TIERS_ONLY, Files.readString(config()));
	}
}
