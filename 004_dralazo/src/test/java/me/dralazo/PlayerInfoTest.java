/*
 * Checks /playerinfo: a holder of playerinfo.use gets the stats of a player matched by name
 * prefix, each bad argument list gets one wrong-usage line, and anyone else gets nothing.
 */
package me.dralazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class PlayerInfoTest {
	static final File PLUGIN = new File("target/classes");
	static final String WRONG_USAGE = "[Alex] §8Wrong usage : /PlayerInfo {Username}";

	@Test
	void showsTheInfoOfAPlayerFoundByPartOfTheName() throws Exception {
		// "b" is no exact name, so getPlayer falls back to a case-insensitive prefix match: "alex"
		// fails and "bo" matches.
		String out = Server.session(PLUGIN, "join Alex", "join Bo", "perm Alex playerinfo.use", "Alex: /playerinfo b");
		assertTrue(out.contains("[Alex] §9-§6 Name: Bo\n"), out);
		assertTrue(out.contains("[Alex] §9-§6 Food: 20\n[Alex] §9-§6 Health: 20.0\n[Alex] §9-§6 EXP: 7\n"
				+ "[Alex] §9-§6 Gamemode: SURVIVAL\n[Alex] §9-§6 Flying: false\n"), out);
		assertEquals(10, out.lines().count(), out);
	}

	@Test
	void answersWrongUsageForNoNameNobodyOnlineOrTwoNames() throws Exception {
		String out = Server.session(PLUGIN, "join Alex", "op Alex", "Alex: /PlayerInfo", "Alex: /PlayerInfo Zed",
				"Alex: /PlayerInfo Alex Bo");
		// Missing name, nobody named Zed online, and two names each give the same line, three in
		// all.
		assertEquals((WRONG_USAGE + "\n").repeat(3), out);
	}

	@Test
	void givesNothingToPlayersWithoutThePermissionOrTheConsole() throws Exception {
		// Empty output: neither Bo without the permission nor the console gets even a refusal.
		assertEquals("", Server.session(PLUGIN, "join Alex", "join Bo", "Bo: /playerinfo Alex", "/playerinfo Alex"));
	}
}
