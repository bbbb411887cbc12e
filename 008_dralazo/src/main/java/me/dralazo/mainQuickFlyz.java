/*
 * Bukkit plugin that registers itself as the Fly command handler, flipping whether the calling
 * player may fly when they hold the permission node or are an operator, and reporting the new
 * state in chat.
 */
package me.dralazo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class mainQuickFlyz extends JavaPlugin{
	
	/**
	 * Gray-bracketed blue tag put before every chat reply.
	 */
	String prefix = ChatColor.GRAY + "[ " + ChatColor.BLUE + "Fly " + ChatColor.GRAY + "] ";

	@Override
	public void onEnable() {
		getCommand("Fly").setExecutor(this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Only players can toggle flight
		if (!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("Fly")) {
			if (player.hasPermission("QuickFlyz.Fly") || player.isOp()){
				// Flips the current flight permission, so repeated commands alternate enabled and
				// disabled.
				if (player.getAllowFlight() == false){
					player.setAllowFlight(true);
					player.sendMessage(prefix + "Fly Enabled");
				}
				else{
					player.setAllowFlight(false);
					player.sendMessage(prefix + "Fly Disabled");
				}
			}else{
				player.sendMessage(prefix + "Sorry, you dont have permission to use this command!");
			}
		}
	// Returning true in every case stops Bukkit from printing the command's usage text.
	return true;	
	}
}
