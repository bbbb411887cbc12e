/*
 * Listens for chat messages and converts '&' color codes into real chat colors, but only for
 * operators or players holding the ChatColor.use permission.
 */
package me.dralazo;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatColorEvents implements Listener {
	
	ChatColorMain plugin;
	 public ChatColorEvents(ChatColorMain plugin) {   
			this.plugin = plugin;
	    }
 
	@EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
	    String message = event.getMessage();
	    
	    // Other players' messages are left as typed, so their '&' codes stay literal text.
	    if (!(event.getPlayer().isOp() || event.getPlayer().hasPermission("ChatColor.use"))) return;
	    event.setMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

}
