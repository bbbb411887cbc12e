/*
 * Drives the arrow-trail plug-in from console lines and checks the printed output. The tests cover
 * the menu and its item lore, toggling the dragon trail by clicking slot 21 with the matching
 * permission, and flame particles that follow an arrow until it hits a player. Each test runs on a
 * fresh server, so selections never carry over.
 */
package me.dralazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class ArrowTrailsTest {
	static final File PLUGIN = new File("target/classes");

	@Test
	void commandOpensTheTrailMenuWithLoreFromConfigToPlayersOnly() throws Exception {
		String out = Server.session(PLUGIN, "join Alex", "Alex: /arrowtrails", "/arrowtrails");
		assertTrue(out.startsWith("[Alex] opens \"§cArrow Trails\"\n[Alex]   0: STAINED_GLASS_PANE:12 \" \" []\n"
				+ "[Alex]   1: STAINED_GLASS_PANE:1 \" \" []\n"), out);
		assertTrue(out.contains("[Alex]   5: STAINED_GLASS_PANE:4 \" \" []\n"), out);
		// Lore prints as a bracketed list, and each lore line carries its own colour code.
		assertTrue(out.contains("[Alex]   12: ARROW \"§7Explode Trail\" "
				+ "[§7Your arrow explodes, §7as it flies., §eClick to select or unselect]\n"), out);
		assertTrue(out.contains("[Alex]   22: ARROW \"§7Note Trail\" "
				+ "[§7Your arrow plays notes, §7as it flies., §eClick to select or unselect]\n"), out);
		assertEquals(45, out.lines().count(), out);
	}

	@Test
	void clicksSelectAndUnselectTrailsWithThePermissionAndTakeNothing() throws Exception {
		String out = Server.session(PLUGIN, "join Alex", "join Bo", "perm Alex amazingarrowtrails.dragoneffect",
				"Alex: /arrowtrails", "click Alex 21", "Alex: /arrowtrails", "click Alex 21",
				"Bo: /arrowtrails", "click Bo 21", "click Bo 0", "click Bo 23");
		// Stripping the three-space slot lines leaves only messages. No single-spaced "takes" line
		// remains, so every click was cancelled, and Bo, without the permission, is not answered.
		assertEquals("[Alex] opens \"§cArrow Trails\"\n[Alex] §aDragon trail selected\n[Alex] closes \"§cArrow Trails\"\n"
				+ "[Alex] opens \"§cArrow Trails\"\n[Alex] §cDragon trail unselected\n[Alex] closes \"§cArrow Trails\"\n"
				+ "[Bo] opens \"§cArrow Trails\"\n", out.replaceAll("(?m)^\\[\\w+\\]   .*\n", ""));
	}

	@Test
	void particlesOfTheSelectedTrailFollowTheArrowUntilItHitsAPlayer() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(buffer, true, StandardCharsets.UTF_8), PLUGIN);
		for (String line : new String[] {"join Alex", "join Bo", "op Alex", "Alex: /arrowtrails", "click Alex 13", "face Alex 90"}) {
			server.console(line);
		}
		// Moves Bo's own Location in place, 9 blocks toward -x, where the arrow will pass.
		server.getPlayer("Bo").getLocation().add(-9, 0, 0);
		server.console("shoot Alex");
		server.console("tick 40");
		String out = buffer.toString(StandardCharsets.UTF_8);
		// Starting the expected tail at the closes line proves nothing is printed between closing
		// the menu and the first particle. The last particle, at -9, is where Bo stands.
		assertTrue(out.endsWith("[Alex] closes \"§cArrow Trails\"\n[Alex] particle FLAME x3 at -3.00 65.62 0.00\n"
				+ "[Alex] particle FLAME x3 at -6.00 65.57 0.00\n[Alex] particle FLAME x3 at -9.00 65.47 0.00\n"), out);
	}
}
