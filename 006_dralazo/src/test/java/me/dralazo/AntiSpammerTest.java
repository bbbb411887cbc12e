/*
 * Sends chat lines from Bo and checks which are printed as chat and which are cancelled with a
 * reason sent to Bo.
 */
package me.dralazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class AntiSpammerTest {
	static final String URL = "[Bo] Please do not post addresses or repeat yourself.\n";

	@Test
	void cancelsSpamAndTellsWhyAndLetsOtherLinesThrough() throws Exception {
		String out = Server.session(new File("target/classes"), "join Bo", "Bo: fine day", "Bo: HELLo there",
				"Bo: heyyyy", "Bo: hey", "Bo: hey", "Bo: example.org", "Bo: www", "Bo: that is ALL",
				"Bo: that is ALL", "Bo: it is late.");
		// "HELLo there", with 4 capitals, is refused while "that is ALL", with 3, passes the first
		// time. Repeats, example.org, www, and even a sentence ending in a full stop all get the
		// address warning.
		assertEquals("<Bo> fine day\n[Bo] Please do not use so many capital letters.\n"
				+ "[Bo] Please do not repeat letters.\n<Bo> hey\n" + URL + URL + URL
				+ "<Bo> that is ALL\n" + URL + URL, out);
	}
}
