/*
 * Handles the InstantCannon command. A player who names an existing schematic receives a TNT item
 * whose coloured display name embeds that name, which the placement listener later parses back
 * out. Otherwise the player is sent a configured error message.
 */
package me.dralazo;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {
	InstaCannon plugin;
	Utility ut;

	public Commands(InstaCannon plugin, Utility ut) {
		this.plugin = plugin;
		this.ut = ut;
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Senders that are not players fall through silently, and returning true in every case
		// stops Bukkit from showing the usage text.
		if (command.getName().equalsIgnoreCase("InstantCannon")
				&& sender instanceof Player) {
			Player player = (Player) sender;
			if (args.length == 1) {
				String name = args[0];
				if (ut.isSchematic(name)) {
					ItemStack cannon = new ItemStack(Material.TNT);
					ItemMeta meta = cannon.getItemMeta();
					meta.setDisplayName(ChatColor
							.translateAlternateColorCodes('&',
									"&8[ &eInstant Cannon &f" + name
											+ " &8]"));
					cannon.setItemMeta(meta);
					player.getInventory().addItem(cannon);
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', plugin.getConfig().getString("Invaild-Cannon")));
				}
			} else {
				// Unlike the other messages, this one is sent without &-colour translation.
				player.sendMessage(plugin.getConfig().getString("Invaild-Syntax"));
			}
		}
		return true;
	}
}
