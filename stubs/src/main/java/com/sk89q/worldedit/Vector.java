// Stand-in for WorldEdit's Vector: a point in a world.
package com.sk89q.worldedit;

public class Vector {
	final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
