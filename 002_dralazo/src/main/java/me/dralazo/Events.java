/*
 * Draws particle trails behind arrows that players shoot and handles clicks in the trail menu
 * opened by Commands. Trail choices are held in six name-keyed collections on the plugin object
 * (explodeEffect, flameEffect and so on): GUIClick adds or removes the clicking player's name, and
 * ArrowFired reads them every tick while an arrow flies. Because the repeating task looks the name
 * up on each tick, toggling a trail mid-flight changes the particles of arrows already in the air.
 * Both handlers rely on the menu title and gray item names set in Commands.generateGUI.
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
    MainArrowTrails plugin;
    public Events(MainArrowTrails plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void ArrowFired(ProjectileLaunchEvent event) {
        // Non-arrow projectiles and arrows without a player shooter return here without scheduling
        // anything.
        if (event.getEntity() instanceof Arrow) {
            Arrow arrow = (Arrow) event.getEntity();
            // Only arrows shot by players get a trail
            if (!(event.getEntity().getShooter() instanceof Player)) {
                return;
            }
            Player player = (Player) event.getEntity().getShooter();
            String playerName = player.getName();
            // The task first runs one tick after launch and then every tick (delay 1, period 1),
            // placing particles at the arrow's current position.
            new BukkitRunnable() {
                @Override
                public void run() {
                    Location loc = arrow.getLocation();
                    // The checks run in a fixed order, so a player found in several collections
                    // gets only the first match: a player in both explodeEffect and flameEffect
                    // sees explosions only. A player in none still keeps the task running until
                    // the arrow stops.
                    if (plugin.explodeEffect.contains(playerName)){
                        // spawnParticle on a Player sends the particles to that player's client
                        // only, so other players do not see this trail.
                        player.spawnParticle(Particle.EXPLOSION_HUGE, loc.getX(), loc.getY(), loc.getZ(), 1);
                    }
                    else if(plugin.flameEffect.contains(playerName))
                    {
                        player.spawnParticle(Particle.FLAME, loc.getX(), loc.getY(), loc.getZ(), 3);
                    }
                    else if(plugin.waterEffect.contains(playerName))
                    {
                        player.spawnParticle(Particle.WATER_DROP, loc.getX(), loc.getY(), loc.getZ(), 3);
                    }
                    else if(plugin.lavaEffect.contains(playerName))
                    {
                        player.spawnParticle(Particle.DRIP_LAVA, loc.getX(), loc.getY(), loc.getZ(), 3);
                    }
                    else if(plugin.dragonEffect.contains(playerName))
                    {
                        player.spawnParticle(Particle.DRAGON_BREATH, loc.getX(), loc.getY(), loc.getZ(), 3);
                    }
                    else if(plugin.noteEffect.contains(playerName))
                    {
                        player.spawnParticle(Particle.NOTE, loc.getX(), loc.getY(), loc.getZ(), 3);
                    }
                    // Without this check the task would keep running every tick after the arrow
                    // lands, or after it hits an entity and is removed.
                    if (arrow.isOnGround() || arrow.isDead()) {
                        cancel();
                    }
                }
            }.runTaskTimer(plugin, 1L, 1L);
        }
    }

    @EventHandler
    public void GUIClick(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        // The menu is recognised by its title alone; the comparison ignores case but includes the
        // red colour code, so it must match the title built in Commands.
        if(event.getInventory().getName().equalsIgnoreCase(ChatColor.RED + "Arrow Trails")){
            // Cancelling every click in the menu keeps the glass and arrows from being taken or
            // moved, including clicks that match no trail below.
            event.setCancelled(true);
            // A click on an empty slot or an unnamed item only stays cancelled.
            if (event.getCurrentItem() == null || event.getCurrentItem().getType().equals(Material.AIR) || event.getCurrentItem().getItemMeta().getDisplayName() == null) {
                event.setCancelled(true);
                return;
            }
            // Each trail branch needs both the slot and the gray display name to match, then the
            // matching permission; without the permission nothing happens and the menu stays open
            // with no message.
            if(event.getSlot() == 12 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Explode Trail")){
                if(player.hasPermission("amazingarrowtrails.explodeeffect")){
                    // Clicking toggles: a name already present is removed with the unselected
                    // message and the method returns, otherwise it is added with the selected
                    // message. Choices are not exclusive, so selecting Flame while Explode is on
                    // leaves the name in both collections.
                    if(plugin.explodeEffect.contains(player.getName())){
                        plugin.explodeEffect.remove(player.getName());
                        // Message text is read from the plugin config on each click, so it follows
                        // whatever configuration the plugin currently holds.
                        player.sendMessage(plugin.getConfig().getString("Trails.Explode.UnselectedMessage"));
                        player.closeInventory();
                        return;
                    }
                    plugin.explodeEffect.add(player.getName());
                    player.sendMessage(plugin.getConfig().getString("Trails.Explode.SelectedMessage"));
                    player.closeInventory();
                }
            }
            // After a branch adds a name it does not return, but each later branch tests a
            // different slot, so one click toggles at most one trail.
            if(event.getSlot() == 13 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Flame Trail")){
                if(player.hasPermission("amazingarrowtrails.flameeffect")){
                    if(plugin.flameEffect.contains(player.getName())){
                        plugin.flameEffect.remove(player.getName());
                        player.sendMessage(plugin.getConfig().getString("Trails.Flame.UnselectedMessage"));
                        player.closeInventory();
                        return;
                    }
                    plugin.flameEffect.add(player.getName());
                    player.sendMessage(plugin.getConfig().getString("Trails.Flame.SelectedMessage"));
                    player.closeInventory();
                }
            }
            if(event.getSlot() == 14 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Water Trail")){
                if(player.hasPermission("amazingarrowtrails.watereffect")){
                    if(plugin.waterEffect.contains(player.getName())){
                        plugin.waterEffect.remove(player.getName());
                        player.sendMessage(plugin.getConfig().getString("Trails.Water.UnselectedMessage"));
                        player.closeInventory();
                        return;
                    }
                    plugin.waterEffect.add(player.getName());
                    player.sendMessage(plugin.getConfig().getString("Trails.Water.SelectedMessage"));
                    player.closeInventory();
                }
            }
            if(event.getSlot() == 20 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Lava Trail")){
                if(player.hasPermission("amazingarrowtrails.lavaeffect")){
                    if(plugin.lavaEffect.contains(player.getName())){
                        plugin.lavaEffect.remove(player.getName());
                        player.sendMessage(plugin.getConfig().getString("Trails.lava.UnselectedMessage"));
                        player.closeInventory();
                        return;
                    }
                    plugin.lavaEffect.add(player.getName());
                    player.sendMessage(plugin.getConfig().getString("Trails.lava.SelectedMessage"));
                    player.closeInventory();
                }
            }
            if(event.getSlot() == 21 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Dragon Trail")){
                if(player.hasPermission("amazingarrowtrails.dragoneffect")){
                    if(plugin.dragonEffect.contains(player.getName())){
                        plugin.dragonEffect.remove(player.getName());
                        player.sendMessage(plugin.getConfig().getString("Trails.dragon.UnselectedMessage"));
                        player.closeInventory();
                        return;
                    }
                    plugin.dragonEffect.add(player.getName());
                    player.sendMessage(plugin.getConfig().getString("Trails.dragon.SelectedMessage"));
                    player.closeInventory();
                }
            }
            // Note is the last trail checked here and also the lowest in ArrowFired's order, so it
            // shows only when no other trail is selected.
            if(event.getSlot() == 22 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "Note Trail")){
                if(player.hasPermission("amazingarrowtrails.noteeffect")){
                    if(plugin.noteEffect.contains(player.getName())){
                        plugin.noteEffect.remove(player.getName());
                        player.sendMessage(plugin.getConfig().getString("Trails.note.UnselectedMessage"));
                        player.closeInventory();
                        return;
                    }
                    plugin.noteEffect.add(player.getName());
                    player.sendMessage(plugin.getConfig().getString("Trails.note.SelectedMessage"));
                    player.closeInventory();
                }
            }
        }
    }
}
