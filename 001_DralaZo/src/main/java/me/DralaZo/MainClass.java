/*
 * On enable, constructs a ListenerClass with this plug-in, keeping no reference.
 */
package me.DralaZo;

import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

	@Override
	public void onEnable() {
		new ListenerClass(this);
	}
}
