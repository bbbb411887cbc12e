// Stand-in for Bukkit's ProjectileHitEvent; arrows here land on the ground and hit no entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
	private final Arrow arrow;
	private final Player hitEntity;

	public ProjectileHitEvent(Arrow arrow, Player hitEntity) {
		this.arrow = arrow;
		this.hitEntity = hitEntity;
	}

	public Arrow getEntity() {
		return arrow;
	}

	public Player getHitEntity() {
		return hitEntity;
	}
}
