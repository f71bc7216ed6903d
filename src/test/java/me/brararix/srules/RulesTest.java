/*
 * Runs the plug-in through the stub server on a temporary plugins folder and compares what its
 * commands print with exact message lists. Rules are created with setrule as an operator and read
 * back with rules, sometimes from a fresh Server to show they survive a restart.
 */
package me.brararix.srules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
	/**
	 * Each test gets a new empty folder, shared by every Server made in that test, so later ones
	 * read the config.yml saved earlier.
	 */
	@TempDir
	File plugins;

	// Dispatches each line from a console sender and gives back what it printed.
	private List<String> run(Server server, boolean op, String... lines) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Console prints through System.out, so its output is captured here; the finally block
		// restores the real stream even if a dispatch throws.
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines) {
				server.dispatch(new Server.Console(op), line);
			}
		} finally {
			System.setOut(stdout);
		}
		return out.toString().lines().toList();
	}

	private Server withRules(int... numbers) throws Exception {
		Server server = new Server(plugins);
		for (int n : numbers) {
			run(server, true, "setrule " + n + " Rule " + n);
		}
		return server;
	}

	@Test
	void enableWritesEveryKeyAndAsksForRules() throws Exception {
		Server server = new Server(plugins);
		String config = Files.readString(new File(plugins, "rules/config.yml").toPath());
		for (int n = 1; n <= 15; n++) {
			assertTrue(config.contains("rule" + n + ": null"), config);
		}
		assertEquals(List.of("There is nothing to show yet, please edit the config.yml file!"), run(server, true, "/rules"));
	}

	@Test
	void rulesShowsFiveAPage() throws Exception {
		Server server = withRules(1, 2, 3, 4, 5, 6, 7);
		// Seven rules: page 1 holds rules 1 to 5 plus the hint, page 2 holds 6 and 7 without one,
		// and page 3 is empty.
		assertEquals(List.of("---Rules---", "Rule 1 ", "Rule 2 ", "Rule 3 ", "Rule 4 ", "Rule 5 ",
				"For the next page of rules type:/rules 2"), run(server, true, "rules"));
		assertEquals(List.of("---Rules---", "Rule 6 ", "Rule 7 "), run(server, true, "rules 2"));
		assertEquals(List.of("There are no more rules to show"), run(server, true, "rules 3"));
	}

	@Test
	void pageStopsAtAGapAndTheLastPageEnds() throws Exception {
		// Rule 3 is missing, so the listing stops after rule 2 and never reaches rule 4.
		assertEquals(List.of("---Rules---", "Rule 1 ", "Rule 2 "), run(withRules(1, 2, 4), true, "rules"));
		// Page 3 spans rules 11 to 15, the last keys that enable writes, so it ends with the
		// closing line instead of a hint.
		List<String> last = run(withRules(11, 12, 13, 14, 15), true, "rules 3");
		assertEquals(List.of("---Rules---", "Rule 11 ", "Rule 12 ", "Rule 13 ", "Rule 14 ", "Rule 15 ",
				"---End of Rules---"), last);
	}

	@Test
	void setruleSavesTheRuleForTheNextStart() throws Exception {
		assertEquals(List.of("Rule has been set to: No griefing "), run(new Server(plugins), true, "setrule 1 No griefing"));
		assertEquals(List.of("---Rules---", "No griefing "), run(new Server(plugins), true, "rules"));
	}

	@Test
	void setruleNeedsANumberAndThePermission() throws Exception {
		Server server = withRules(1);
		assertEquals(List.of("Please specify a rule!"), run(server, true, "setrule"));
		assertEquals(List.of("You dont have the permissions to make a rule"), run(server, false, "setrule 1 Anything"));
		assertEquals(List.of("---Rules---", "Rule 1 "), run(new Server(plugins), true, "rules"));
	}
}
