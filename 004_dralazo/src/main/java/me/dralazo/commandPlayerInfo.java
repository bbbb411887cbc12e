/*
 * Handles the /PlayerInfo chat command by sending the sender a framed block of facts about one
 * online player: name, display name, time, food, health, experience to next level, game mode and
 * whether flight is allowed. The plugin instance given at construction is used to look up that
 * player on the server. A wrong argument count or an offline name gets a usage line, while
 * non-player senders and players without playerinfo.use get no reply.
 */
package me.dralazo;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//commandPlayerInfo class, called by mainPlayerInfo when class command is entered in chat
public class commandPlayerInfo implements CommandExecutor {

	/**
	 * Set once by the constructor and used only to fetch the target player from the server.
	 */
	mainPlayerInfo plugin;
    public commandPlayerInfo(mainPlayerInfo instance) {
    	plugin = instance;
	}
    //if command is executed
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	// Console senders leave this null, which is safe because the check below tests instanceof
    	// before calling hasPermission.
    	Player player = sender instanceof Player ? (Player) sender : null;
    	//if user types : /PlayerInfo
		if (cmd.getName().equalsIgnoreCase("PlayerInfo") && sender instanceof Player && player.hasPermission("playerinfo.use")) {
			//if no args are in the string
        		if(args.length == 0){
        			player.sendMessage(ChatColor.DARK_GRAY + "Wrong usage : /PlayerInfo {Username}");
        		//if 1 arg is in the string
        		}else if(args.length == 1){
        			//if args is a online player
        			if (player.getServer().getPlayer(args[0]) != null){
        				Player targetPlayer = this.plugin.getServer().getPlayer(args[0]);
        				// MAGIC makes each K show as constantly changing characters on both sides
        				// of the header.
        				player.sendMessage(ChatColor.DARK_GRAY + "[ "+ ChatColor.GOLD + ChatColor.MAGIC + "K" + ChatColor.DARK_GRAY + " ] " + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + "----" + ChatColor.GOLD + " " + targetPlayer.getName() + " Info " + ChatColor.DARK_GRAY + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + " ----" +  ChatColor.DARK_GRAY + "[ " + ChatColor.GOLD + ChatColor.MAGIC + "K" + ChatColor.DARK_GRAY + " ]");
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Name: " + targetPlayer.getName());
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Nickname: " + targetPlayer.getDisplayName());
        				// Integer division drops the remainder, so 125000 becomes 2.
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Gametime: " + targetPlayer.getPlayerTime() / 60000);
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Food: " + targetPlayer.getFoodLevel());
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Health: " + targetPlayer.getHealth());
        				// This is the experience still needed to reach the next level, not the
        				// total earned.
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " EXP: " + targetPlayer.getExpToLevel());
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Gamemode: " + targetPlayer.getGameMode());
        				// Reports whether flight is allowed, not whether the player is flying
        				// right now.
        				player.sendMessage(ChatColor.BLUE + "-" + ChatColor.GOLD + " Flying: " + targetPlayer.getAllowFlight());
        				player.sendMessage(ChatColor.DARK_GRAY + "[ "+ ChatColor.GOLD + ChatColor.MAGIC + "K" + ChatColor.DARK_GRAY + " ] " + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + "---- " + ChatColor.GOLD + " " + targetPlayer.getName() + " Info " + ChatColor.DARK_GRAY + ChatColor.DARK_GRAY + ChatColor.STRIKETHROUGH + " ----" +  ChatColor.DARK_GRAY + "[ " + ChatColor.GOLD + ChatColor.MAGIC + "K" + ChatColor.DARK_GRAY + " ]");
        			}else{
        				//if args is not an online player
        				player.sendMessage(ChatColor.DARK_GRAY + "Wrong usage : /PlayerInfo {Username}");
        			}
        		//if 2 and more args are in the string
        		}else if(args.length >= 2){
        			player.sendMessage(ChatColor.DARK_GRAY + "Wrong usage : /PlayerInfo {Username}");
        		}
		}
		// Returning true for every outcome keeps Bukkit from also printing the command's usage
		// text.
		return true;  
    }
}
