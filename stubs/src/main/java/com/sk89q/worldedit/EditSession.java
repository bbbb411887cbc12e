// Stand-in for WorldEdit's EditSession: writes blocks into a world, up to its block limit.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class EditSession {
	private final BukkitWorld world;
	private final int maxBlocks;
	private int changed;

	public EditSession(BukkitWorld world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	void setBlock(int x, int y, int z, int id, int data) throws MaxChangedBlocksException {
		if (++changed > maxBlocks) {
			throw new MaxChangedBlocksException(maxBlocks);
		}
		world.getWorld().setBlock(x, y, z, id + ":" + data);
	}
}
