// Stand-in for WorldEdit's CuboidClipboard: the blocks of an MCEdit .schematic file (gzip NBT),
// turned about the vertical axis and pasted from a point.
package com.sk89q.worldedit;

import com.sk89q.worldedit.world.DataException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

public class CuboidClipboard {
	private final int width, height, length;
	private final byte[] blocks, data;
	private int quarterTurns;

	private CuboidClipboard(CompoundBinaryTag tag) throws DataException {
		width = tag.getShort("Width");
		height = tag.getShort("Height");
		length = tag.getShort("Length");
		blocks = tag.getByteArray("Blocks");
		data = tag.getByteArray("Data");
		int size = width * height * length;
		if (!"Alpha".equals(tag.getString("Materials")) || blocks.length != size || data.length != size) {
			throw new DataException("not an Alpha schematic of " + width + "x" + height + "x" + length);
		}
	}

	public static CuboidClipboard loadSchematic(File file) throws DataException, IOException {
		try (InputStream in = new FileInputStream(file)) {
			CompoundBinaryTag tag;
			try {
				tag = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
			} catch (IOException e) {
				throw new DataException(file + " is not a schematic: " + e);
			}
			return new CuboidClipboard(tag);
		}
	}

	/** Turns the clipboard clockwise, seen from above, by a multiple of 90 degrees. */
	public void rotate2D(int angle) {
		quarterTurns = Math.floorMod(quarterTurns + angle / 90, 4);
	}

	/** Writes the blocks with the clipboard's corner at origin; noAir leaves air blocks out. */
	public void paste(EditSession session, Vector origin, boolean noAir) throws MaxChangedBlocksException {
		for (int y = 0; y < height; y++) {
			for (int z = 0; z < length; z++) {
				for (int x = 0; x < width; x++) {
					int index = (y * length + z) * width + x;
					if (noAir && blocks[index] == 0) {
						continue;
					}
					int east = x, south = z;
					for (int turn = 0; turn < quarterTurns; turn++) {
						int turned = -south;
						south = east;
						east = turned;
					}
					session.setBlock((int) Math.floor(origin.x) + east, (int) Math.floor(origin.y) + y,
							(int) Math.floor(origin.z) + south, blocks[index] & 0xFF, data[index] & 0xF);
				}
			}
		}
	}
}
