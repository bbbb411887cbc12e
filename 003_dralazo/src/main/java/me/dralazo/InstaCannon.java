/*
 * Writes the default config, then shares one Utility between the InstantCannon command executor
 * and the event listener.
 */
package me.dralazo;

import org.bukkit.plugin.java.JavaPlugin;

public class InstaCannon extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		Utility ut = new Utility(this);
		getCommand("InstantCannon").setExecutor(new Commands(this, ut));
		getServer().getPluginManager().registerEvents(new Events(this, ut), this);
	}
}
