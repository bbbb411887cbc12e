// Stand-in for Bukkit's Arrow: leaves its shooter's eyes along their yaw, falls, and lands on
// the ground at y = 64, or hits another player on its way and is removed.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;

public class Arrow {
	private static final double SPEED = 3, GRAVITY = 0.05, GROUND = 64;
	private final Player shooter;
	private final Location location;
	private final double dx, dz;
	private double dy;
	private boolean onGround, dead;

	public Arrow(Player shooter) {
		this.shooter = shooter;
		Location at = shooter.getLocation();
		location = new Location(at.getWorld(), at.getX(), at.getY() + 1.62, at.getZ(), at.getYaw());
		double yaw = Math.toRadians(at.getYaw());
		dx = -Math.sin(yaw) * SPEED;
		dz = Math.cos(yaw) * SPEED;
	}

	public Location getLocation() {
		return location;
	}

	public Player getShooter() {
		return shooter;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean isDead() {
		return dead;
	}

	/** Moves the arrow by one tick; true when this move lands it or it hits one of the players. */
	public boolean move(Collection<Player> players) {
		location.add(dx, dy, dz);
		dy -= GRAVITY;
		for (Player player : players) {
			Location at = player.getLocation();
			if (player != shooter && Math.abs(at.getX() - location.getX()) < 1 && Math.abs(at.getZ() - location.getZ()) < 1
					&& location.getY() - at.getY() < 2) {
				dead = true;
				return true;
			}
		}
		if (location.getY() <= GROUND) {
			location.setY(GROUND);
			onGround = true;
		}
		return onGround;
	}
}
