/*
 * Checks that & codes become § only for an op or a holder of chatcolor.use, and that &z, which is
 * not a code, stays as typed.
 */
package me.dralazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class ChatColorTest {

	@Test
	void colourCodesTurnIntoColoursForOpsAndPermissionHoldersOnly() throws Exception {
		assertEquals("<Alex> §cred &zstays\n<Bo> §9blue\n<Cy> &cplain\n", Server.session(new File("target/classes"),
				"join Alex", "join Bo", "join Cy", "op Alex", "perm Bo chatcolor.use",
				"Alex: &cred &zstays", "Bo: &9blue", "Cy: &cplain"));
	}
}
