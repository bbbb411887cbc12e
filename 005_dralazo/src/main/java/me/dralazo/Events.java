/*
 * Lets players toggle arrow trail effects by clicking the trail menu, and draws the chosen effect
 * behind their arrows in flight. Clicks store or remove the player's name in one of six per-effect
 * collections held by the plugin. Each launched arrow gets a repeating task that checks those same
 * collections every tick. A name can sit in several collections at once, but only the first match,
 * in the order explode, flame, water, lava, dragon, note, is drawn.
 */
package me.dralazo;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {
	/**
	 * Holds the six per-effect name collections and the config that supplies the chat messages.
	 */
	MainArrowTrails plugin;
	
	public Events(MainArrowTrails plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void ArrowFired (final ProjectileLaunchEvent event){
        if(event.getEntity() instanceof Arrow) {  
        	// Other projectiles are ignored, and so are arrows whose shooter is not a player.
        	final Arrow arrow = (Arrow) event.getEntity();
        	// Arrows from skeletons, dispensers etc. have no player shooter
        	if (!(event.getEntity().getShooter() instanceof Player)) {
        		return;
        	}
    		final Player player = (Player) event.getEntity().getShooter();
    		// The effect collections are keyed by player name, which is the same key GUIClick adds
    		// and removes.
    		final String playerName = player.getName();
    		// Each arrow gets its own task. runTaskTimer with 1L, 1L first runs one tick after
    		// launch and then once every tick. The selection is checked on every tick, so toggling
    		// a trail mid-flight changes the effect at once.
    		new BukkitRunnable(){
    			// Reassigned every tick to the arrow's current position.
    			Location loc;
    			public void run(){
                	loc = arrow.getLocation();
                	// The else-if chain draws at most one effect per tick. Explode spawns 1
                	// particle and the other effects spawn 3. Player.spawnParticle sends the
                	// particles only to the shooter.
                	if (plugin.explodeEffect.contains(playerName)){
                		player.spawnParticle(Particle.EXPLOSION_NORMAL,loc.getX(),loc.getY(),loc.getZ(), 1);
                	}else if (plugin.flameEffect.contains(playerName)){
                		player.spawnParticle(Particle.FLAME,loc.getX(),loc.getY(),loc.getZ(), 3);
                	}else if (plugin.waterEffect.contains(playerName)){
                		player.spawnParticle(Particle.WATER_DROP,loc.getX(),loc.getY(),loc.getZ(), 3);
                	}else if (plugin.lavaEffect.contains(playerName)){
                		player.spawnParticle(Particle.DRIP_LAVA,loc.getX(),loc.getY(),loc.getZ(), 3);
                	}else if (plugin.dragonEffect.contains(playerName)){
                		player.spawnParticle(Particle.DRAGON_BREATH,loc.getX(),loc.getY(),loc.getZ(), 3);
                	}else if (plugin.noteEffect.contains(playerName)){
                		player.spawnParticle(Particle.NOTE ,loc.getX(),loc.getY(),loc.getZ(), 3);
                	}
                	
                	// The task runs from launch until the arrow reports being on the ground, or
                	// until it hits an entity and is removed.
                	if (arrow.isOnGround() || arrow.isDead()){
                    	// Without cancelling, the task would keep running every tick after the
                    	// arrow stops.
                    	this.cancel();
                    }
    			}
                
    		}.runTaskTimer(plugin,1L,1L);      		
    		
        
        }
	}
	
	
	
	@EventHandler
	public void GUIClick(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();

        // This must equal the title Commands gives the menu.
        if(event.getInventory().getName().equalsIgnoreCase(ChatColor.RED + "Arrow Trails")){
            event.setCancelled(true);
            // Clicks on empty slots, clicks with no item under the cursor, and clicks on unnamed
            // items end here.
            if(event.getCurrentItem() == null || event.getCurrentItem().getType().equals(Material.AIR) || event.getCurrentItem().getItemMeta().getDisplayName() == null){
            	event.setCancelled(true);
                return;
              }             
            
            
            // Both slot and display name must match. If the player lacks the permission nothing
            // happens and the menu stays open. If the name is already present it is removed, the
            // unselected message is sent and the menu closes. Otherwise the name is added, the
            // selected message is sent and the menu closes.
            if(event.getSlot() == 12 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Explode Trail")){
            	if (player.hasPermission("amazingarrowtrails.explodeeffect")){
            		if (plugin.explodeEffect.contains(player.getName())){
            			plugin.explodeEffect.remove(player.getName());
            			player.sendMessage(plugin.getConfig().getString("Trails.Explode.UnselectedMessage").replace("&", "§"));
            			player.closeInventory();
                   		return;
            		}else{
                	// The name is added only when it is absent, so repeated clicks alternate
                	// between adding and removing it rather than adding it twice.
                	plugin.explodeEffect.add(player.getName());
             		player.sendMessage(plugin.getConfig().getString("Trails.Explode.SelectedMessage").replace("&", "§"));
             		player.closeInventory();
            		}
            	}
            }

            // Selecting Flame leaves the other selections in place. If Explode is also selected,
            // arrows still show only the explode effect.
            if(event.getSlot() == 13 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Flame Trail")){
            	if (player.hasPermission("amazingarrowtrails.flameeffect")){
            		if (plugin.flameEffect.contains(player.getName())){
            			plugin.flameEffect.remove(player.getName());
            			// replaceAll treats "&" as a regex, but & has no special meaning there, so
            			// this behaves like replace.
            			player.sendMessage(plugin.getConfig().getString("Trails.Flame.UnselectedMessage").replaceAll("&","§"));
            			player.closeInventory();
                   		return;
            		}else{
                	plugin.flameEffect.add(player.getName());
             		player.sendMessage(plugin.getConfig().getString("Trails.Flame.SelectedMessage").replaceAll("&","§"));
             		player.closeInventory();
            		}
            	}
            }


            // Same toggle as above, for slot 14, the water permission and the Water messages.
            if(event.getSlot() == 14 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Water Trail")){
            	if (player.hasPermission("amazingarrowtrails.watereffect")){
            		if (plugin.waterEffect.contains(player.getName())){
            			plugin.waterEffect.remove(player.getName());
            			player.sendMessage(plugin.getConfig().getString("Trails.Water.UnselectedMessage").replaceAll("&","§"));
            			player.closeInventory();
                   		return;
            		}else{
                	plugin.waterEffect.add(player.getName());
             		player.sendMessage(plugin.getConfig().getString("Trails.Water.SelectedMessage").replaceAll("&","§"));
             		player.closeInventory();
            		}
            	}
            }


            // Same toggle for slot 20 and the Lava entries.
            if(event.getSlot() == 20 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Lava Trail")){
            	if (player.hasPermission("amazingarrowtrails.lavaeffect".replaceAll("&","§"))){
            		if (plugin.lavaEffect.contains(player.getName())){
            			plugin.lavaEffect.remove(player.getName());
            			player.sendMessage(plugin.getConfig().getString("Trails.Lava.UnselectedMessage").replaceAll("&","§"));
            			player.closeInventory();
                   		return;
            		}else{
                	plugin.lavaEffect.add(player.getName());
             		player.sendMessage(plugin.getConfig().getString("Trails.Lava.SelectedMessage").replaceAll("&","§"));
             		player.closeInventory();
            		}
            	}
            }
            // Same toggle for slot 21 and the Dragon entries.
            if(event.getSlot() == 21 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Dragon Trail")){
            	if (player.hasPermission("amazingarrowtrails.Dragoneffect".replaceAll("&","§"))){
            		if (plugin.dragonEffect.contains(player.getName())){
            			plugin.dragonEffect.remove(player.getName());
            			player.sendMessage(plugin.getConfig().getString("Trails.Dragon.UnselectedMessage").replaceAll("&","§"));
            			player.closeInventory();
                   		return;
            		}else{
                	plugin.dragonEffect.add(player.getName());
             		player.sendMessage(plugin.getConfig().getString("Trails.Dragon.SelectedMessage").replaceAll("&","§"));
             		player.closeInventory();
            		}
            	}
            }
            // Same toggle for slot 22, the last trail item in the menu, and the Note entries.
            if(event.getSlot() == 22 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Note Trail")){
            	if (player.hasPermission("amazingarrowtrails.Noteeffect")){
            		if (plugin.noteEffect.contains(player.getName())){
            			plugin.noteEffect.remove(player.getName());
            			player.sendMessage(plugin.getConfig().getString("Trails.Note.UnselectedMessage").replaceAll("&","§"));
            			player.closeInventory();
                   		return;
            		}else{
                	plugin.noteEffect.add(player.getName());
             		player.sendMessage(plugin.getConfig().getString("Trails.Note.SelectedMessage").replaceAll("&","§"));
             		player.closeInventory();
            		}
            	}
            }
        }
	}
	
	
	
}
