/*
 * Broadcasts a bold welcome to the whole server on each player join: first-time players get a
 * purple "Welcome", returning players a white "Welcome Back". Constructing it registers it with
 * the plugin.
 */
package me.DralaZo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ListenerClass implements Listener{

	public ListenerClass(MainClass plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onNewPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// hasPlayedBefore is false only on a player's first join, which picks the greeting.
		if(!player.hasPlayedBefore()){
			Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Welcome " + player.getName());
		}else {
			Bukkit.broadcastMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "Welcome Back " + player.getName());
		}
	}
}
