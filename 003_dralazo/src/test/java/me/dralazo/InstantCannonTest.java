/*
 * Checks the cannon plug-in against a real schematic file: after /instantcannon <name>, placing
 * pastes that schematic, turned to the player's facing, at the placed block. Before each test the
 * config is deleted and the wall schematic is rewritten as gzip NBT. Tests that change or delete
 * these files therefore leave nothing behind for the next test.
 */
package me.dralazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InstantCannonTest {
	static final File PLUGIN = new File("target/classes");
	/**
	 * The tests treat this as the plug-in's data folder, holding config.yml and the schematics
	 * folder.
	 */
	static final File FOLDER = new File("plugins/InstantCannon");
	static final File WALL = new File(FOLDER, "schematics/wall.schematic");

	/** A wall 2 blocks wide (x), 1 high and 3 long (z), each block of another id. */
	@BeforeEach
	void writeSchematicAndDefaultConfig() throws Exception {
		new File(FOLDER, "config.yml").delete();
		WALL.getParentFile().mkdirs();
		// Blocks are ordered with x fastest, then z, then y. So the id at x 1, z 1 has index
		// (0*3+1)*2+1 = 3, the fourth byte, 17. Data is all zero, hence each ":0".
		BinaryTagIO.writer().write(CompoundBinaryTag.builder().putShort("Width", (short) 2)
				.putShort("Height", (short) 1).putShort("Length", (short) 3).putString("Materials", "Alpha")
				.putByteArray("Blocks", new byte[] {1, 4, 5, 17, 35, 42}).putByteArray("Data", new byte[6]).build(),
				WALL.toPath(), BinaryTagIO.Compression.GZIP);
	}

	@Test
	void theCannonTntPastesItsSchematicWhereItIsPlaced() throws Exception {
		// Facing 180 pastes unturned: id 4 sits at x 1, z 0, so it lands at 11 64 10. No TNT block
		// line appears, so the placement itself was cancelled and only the paste changed the
		// world.
		assertEquals("[Alex] wall\nblock 10 64 10 = 1:0\nblock 11 64 10 = 4:0\nblock 10 64 11 = 5:0\n"
				+ "block 11 64 11 = 17:0\nblock 10 64 12 = 35:0\nblock 11 64 12 = 42:0\n[Alex] §aCannon placed.\n",
				Server.session(PLUGIN, "join Alex", "face Alex 180", "Alex: /instantcannon wall", "place Alex 10 64 10"));
	}

	@Test
	void thePasteTurnsToThePlayersFacingAndNotForDiagonals() throws Exception {
		String out = Server.session(PLUGIN, "join Alex", "Alex: /instantcannon wall", "place Alex 10 64 10",
				"face Alex 90", "place Alex 20 64 20", "face Alex 270", "place Alex 30 64 30",
				"face Alex 45", "place Alex 40 64 40");
		// Each quarter turn maps (x, z) to (-z, x). For id 4 at (1,0): yaw 90 gives three turns,
		// (0,-1), so 20 64 19; yaw 270 gives one, (0,1), so 30 64 31; the first paste, with no
		// face line, gives two, (-1,0), so 9 64 10; yaw 45 gives none, like 180.
		for (String block : new String[] {"9 64 10 = 4", "10 64 8 = 35", "20 64 19 = 4", "22 64 20 = 35",
				"30 64 31 = 4", "28 64 30 = 35", "41 64 40 = 4", "40 64 42 = 35"}) {
			assertTrue(out.contains("block " + block + ":0\n"), block + " in " + out);
		}
	}

	@Test
	void refusesWrongSyntaxAndNamesOfNoSchematicInTheFolder() throws Exception {
		// An unknown name and one climbing out with ../ both find no schematic, two names get the
		// usage line, and the final place prints no block.
		assertEquals("[Alex] Usage: /InstantCannon <name>\n[Alex] §cThere is no cannon of that name.\n"
				+ "[Alex] §cThere is no cannon of that name.\n[Alex] Usage: /InstantCannon <name>\n",
				Server.session(PLUGIN, "join Alex", "Alex: /instantcannon", "Alex: /instantcannon nothing",
						"Alex: /instantcannon ../config", "Alex: /instantcannon wall wall", "place Alex 1 64 1"));
	}

	@Test
	void perCannonPermissionsNeedTheCannonsNode() throws Exception {
		// Written before the server starts, so the plug-in sees this setting when it is enabled.
		Files.writeString(new File(FOLDER, "config.yml").toPath(), "Per-Cannon-Permissions: true\n");
		String out = Server.session(PLUGIN, "join Bo", "Bo: /instantcannon wall", "place Bo 1 64 1",
				"perm Bo instantcannon.wall", "place Bo 1 64 1");
		// The refused place prints no TNT block, so it was cancelled and the item stayed in hand
		// for the second place. The node is granted in lower case, while the message spells it
		// with capitals.
		assertTrue(out.startsWith("[Bo] wall\n[Bo] §cYou need the permission InstantCannon.wall.\n"
				+ "[Bo] §aCannon placed.\n[Bo] wall\nblock 1 64 1 = 1:0\n"), out);
	}

	@Test
	void aCannonWhoseSchematicIsGoneIsUnknown() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Built by hand so the schematic can be deleted between the command and the placement.
		Server server = new Server(new PrintStream(buffer, true, StandardCharsets.UTF_8), PLUGIN);
		server.console("join Alex");
		server.console("Alex: /instantcannon wall");
		WALL.delete();
		server.console("place Alex 1 64 1");
		// With the file gone, the warning is sent and the placement goes through as a plain TNT
		// block.
		assertEquals("[Alex] §cThis cannon no longer exists.\nblock 1 64 1 = TNT\n", buffer.toString(StandardCharsets.UTF_8));
	}

	@Test
	void plainTntIsPlacedAsABlock() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(buffer, true, StandardCharsets.UTF_8), PLUGIN);
		server.console("join Alex");
		// TNT put straight into the inventory, not given through the command, is placed like any
		// block and pastes nothing.
		server.getPlayer("Alex").getInventory().addItem(new ItemStack(Material.TNT));
		server.console("place Alex 1 64 1");
		assertEquals("block 1 64 1 = TNT\n", buffer.toString(StandardCharsets.UTF_8));
	}
}
