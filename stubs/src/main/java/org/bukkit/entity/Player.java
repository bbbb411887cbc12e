// Stand-in for Bukkit's Player: stands on the ground, holds items, sees menus and particles.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * Food level, health and level stay fixed at 20, 20 and 0, and the game mode is always SURVIVAL,
 * where Bukkit reports the player's current values.
 */
public class Player extends CommandSender {
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private final boolean playedBefore;
	private final int foodLevel = 20, level = 0;
	private final double health = 20;
	private boolean allowFlight;
	private Inventory openInventory;

	public Player(Server server, String name, boolean playedBefore) {
		super(server, name);
		this.playedBefore = playedBefore;
		location = new Location(server.getWorld(), 0, 64, 0, 0);
	}

	public Location getLocation() {
		return location;
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public long getPlayerTime() {
		return location.getWorld().getFullTime();
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public double getHealth() {
		return health;
	}

	public int getExpToLevel() {
		return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Particles only become a chat message here, where Bukkit shows them to the player.
	 */
	public void spawnParticle(Particle particle, double x, double y, double z, int count) {
		sendMessage(String.format("particle %s x%d at %.2f %.2f %.2f", particle, count, x, y, z));
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("opens \"" + inventory.getName() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				sendMessage("  " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			sendMessage("closes \"" + openInventory.getName() + "\"");
			openInventory = null;
		}
	}
}
