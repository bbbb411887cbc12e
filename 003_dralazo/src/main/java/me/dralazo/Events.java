/*
 * Turns placement of a cannon TNT item into a schematic paste. Utility.blockCheck checks the held
 * item's display name, which is then stripped back to the schematic name and, if configured, gated
 * by a per-name permission. The name is then passed to Utility.loadSchematic with the placed
 * block's location.
 */
package me.dralazo;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class Events implements Listener {
	InstaCannon plugin;
	WorldEditPlugin edit = null;
	Utility u;

	public Events(InstaCannon plugin, Utility u) {
		this.plugin = plugin;
		this.u = u;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		Location loc = event.getBlock().getLocation();
		ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
		// meta is null for an item with no metadata, such as an empty hand.
		String name = meta == null ? null : meta.getDisplayName();
		                          if (u.blockCheck(event.getPlayer().getInventory().getItemInMainHand())) {
		                        	  // Worked trace: "§8[ §eInstant Cannon §fwall §8]" loses
		                        	  // "Instant Cannon", then its colour codes, then its spaces
		                        	  // and brackets, leaving "wall". The ^[abc] step matches
		                        	  // nothing here because the name starts with §.
		                        	  name = name.replaceAll("Instant Cannon", "");
		                        	  name = name.replaceAll("^[abc]", "");
		                        	  name = ChatColor.stripColor(name);
		                        	  name  = name.replaceAll("\\s+", "");
		                        	  name  = name.replaceAll("\\[", "").replaceAll("\\]", "");
		                        	  player.sendMessage(name);
			if (plugin.getConfig().getBoolean("Per-Cannon-Permissions") == true) {
				if (player.hasPermission("InstantCannon." + name)) {
					u.loadSchematic(player, loc, name);
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin
							.getConfig().getString("No-Permission")
							.replace("{PERMISSION}", "InstantCannon." + name)));
						}
					} else {
						u.loadSchematic(player, loc, name);
					}
                                // Cancelling keeps the TNT block itself from being placed.
                                event.setCancelled(true);
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Placed-Cannon")));
                               } else  if (name != null && name.contains("Instant Cannon")) {
                            	   player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Unknown-Cannon")));
                               }
                      }
}
