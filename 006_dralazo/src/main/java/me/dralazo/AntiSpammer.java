/*
 * On enable, registers AntiSpammerEvents, given this plug-in, as its listener.
 */
package me.dralazo;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiSpammer extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new AntiSpammerEvents(this), this);
	}
}
