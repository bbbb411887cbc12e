// Stand-in for WorldEdit's MaxChangedBlocksException: an edit went past its session's block limit.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {
	public MaxChangedBlocksException(int limit) {
		super("more than " + limit + " blocks changed");
	}
}
