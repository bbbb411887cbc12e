// Stand-in for Bukkit's ProjectileLaunchEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Arrow;
import org.bukkit.event.Event;

public class ProjectileLaunchEvent extends Event {
	private final Arrow arrow;

	public ProjectileLaunchEvent(Arrow arrow) {
		this.arrow = arrow;
	}

	/**
	 * Bukkit's getEntity returns a Projectile.
	 */
	public Arrow getEntity() {
		return arrow;
	}
}
