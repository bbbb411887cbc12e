// Stand-in for Bukkit's particle kinds: those that the plug-ins name.
package org.bukkit;

public enum Particle {
	DRAGON_BREATH, DRIP_LAVA, EXPLOSION_HUGE, EXPLOSION_NORMAL, FLAME, NOTE, WATER_DROP
}
