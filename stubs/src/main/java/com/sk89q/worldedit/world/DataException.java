// Stand-in for WorldEdit's DataException: a file that is not a schematic.
package com.sk89q.worldedit.world;

public class DataException extends Exception {
	public DataException(String message) {
		super(message);
	}
}
