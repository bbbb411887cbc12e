/*
 * On enable, registers ChatColorEvents, given this plug-in, as its listener.
 */
package me.dralazo;

import org.bukkit.plugin.java.JavaPlugin;

public class ChatColorMain extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new ChatColorEvents(this), this);
	}
}
