/*
 * Checks the welcomes: Alex and Bo joining first get light purple bold lines, and Alex rejoining
 * after quit is still remembered, so he gets a white bold welcome back.
 */
package me.DralaZo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class WelcomeTest {

	@Test
	void welcomesNewPlayersAndWelcomesBackReturningOnes() throws Exception {
		assertEquals("§d§lWelcome Alex\n§d§lWelcome Bo\n§f§lWelcome Back Alex\n",
				Server.session(new File("target/classes"), "join Alex", "join Bo", "quit Alex", "join Alex"));
	}
}
