// Stand-in for a Minecraft world: flat ground at y = 64, its time in ticks, and the blocks set in it.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	private final Server server;
	private final Map<String, String> blocks = new HashMap<>();
	long time;

	World(Server server) {
		this.server = server;
	}

	public long getFullTime() {
		return time;
	}

	/** Sets the block at x y z to type, and prints it when that changes the world. */
	public void setBlock(int x, int y, int z, String type) {
		if (!type.equals(blocks.put(x + " " + y + " " + z, type))) {
			server.print("block " + x + " " + y + " " + z + " = " + type);
		}
	}
}
