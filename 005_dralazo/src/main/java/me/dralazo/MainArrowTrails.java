/*
 * Holds six sets of player names, one per trail, and passes this plug-in to both the ArrowTrails
 * command executor and the event listener, so both work on the same sets.
 */
package me.dralazo;

import java.util.HashSet;

import org.bukkit.plugin.java.JavaPlugin;

public class MainArrowTrails extends JavaPlugin {
	// Names of the players who selected each trail
	public HashSet<String> explodeEffect = new HashSet<String>();
	public HashSet<String> flameEffect = new HashSet<String>();
	public HashSet<String> waterEffect = new HashSet<String>();
	public HashSet<String> lavaEffect = new HashSet<String>();
	public HashSet<String> dragonEffect = new HashSet<String>();
	public HashSet<String> noteEffect = new HashSet<String>();

	@Override
	public void onEnable() {
		getCommand("ArrowTrails").setExecutor(new Commands(this));
		getServer().getPluginManager().registerEvents(new Events(this), this);
	}
}
