/*
 * Checks /fly: with quickflyz.fly it toggles flight, Enabled then Disabled. Without the permission
 * Bo is refused, and the console gets nothing.
 */
package me.dralazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class QuickFlyzTest {
	static final File PLUGIN = new File("target/classes");

	@Test
	void flyTogglesFlightForHoldersOfThePermission() throws Exception {
		// /Fly still reaches the command because labels are looked up in lower case.
		assertEquals("[Bo] §7[ §9Fly §7] Fly Enabled\n[Bo] §7[ §9Fly §7] Fly Disabled\n",
				Server.session(PLUGIN, "join Bo", "perm Bo quickflyz.fly", "Bo: /fly", "Bo: /Fly"));
	}

	@Test
	void refusesOthersAndIgnoresTheConsole() throws Exception {
		assertEquals("[Bo] §7[ §9Fly §7] Sorry, you dont have permission to use this command!\n",
				Server.session(PLUGIN, "join Bo", "Bo: /fly", "/fly"));
	}
}
