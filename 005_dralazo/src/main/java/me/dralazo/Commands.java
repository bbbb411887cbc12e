/*
 * Builds and opens a 54-slot chest menu that lets a player pick arrow trail effects. The command
 * handler rebuilds the menu's contents on each /ArrowTrails call and then opens it. The rebuild
 * reads each trail's three lore lines from the plugin config and places six arrow items in the
 * middle of a frame of glass panes. The menu title and item display names must match the strings
 * the click listener compares against, or clicks stop selecting anything.
 */
package me.dralazo;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor{
		/**
		 * Source of the config that supplies the lore lines for each trail item.
		 */
		MainArrowTrails plugin;
		
		public Commands (MainArrowTrails plugin){
			this.plugin = plugin;
		}
		
		/**
		 * A single inventory is created with each Commands instance and shared by every player who
		 * runs the command. 6*9 gives 54 slots, indexed 0 to 53 row by row, so slot = row*9 +
		 * column. The click listener finds this menu by comparing against this exact title.
		 */
		Inventory trails = Bukkit.getServer().createInventory(null, 6*9, ChatColor.RED + "Arrow Trails");

		/**
		 * Fills the shared menu in place. setItem overwrites the same slots on every call, so
		 * calling it again keeps the same layout and only picks up changed config text.
		 */
		public void generateGUI(){	
			
	        //Panes
	        ItemStack OrangeGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
	        // The short in the constructor selects the pane variant. A display name of a single
	        // space makes the pane show a blank name on hover.
	        ItemMeta OrangeGlassMeta = OrangeGlass.getItemMeta();
	        OrangeGlassMeta.setDisplayName(" ");
	        OrangeGlass.setItemMeta(OrangeGlassMeta);
	        
	        ItemStack BrowneGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 12);
	        ItemMeta BrowneGlassMeta = BrowneGlass.getItemMeta();
	        BrowneGlassMeta.setDisplayName(" ");
	        BrowneGlass.setItemMeta(BrowneGlassMeta);
	        
	        ItemStack YellowGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
	        ItemMeta YellowGlassMeta = YellowGlass.getItemMeta();
	        YellowGlassMeta.setDisplayName(" ");
	        YellowGlass.setItemMeta(YellowGlassMeta);
	        //End of panes
	        
	        
	        /////////////////   Explode Trail item!
	        
	        ItemStack ExplodeTrail = new ItemStack(Material.ARROW);
	        // Each trail item is an arrow with three lore lines read from Trails.<Name>.LoreLine1
	        // to LoreLine3. Replacing & with § lets the config use & colour codes.
	        ItemMeta ExplodeTrailMeta = ExplodeTrail.getItemMeta();
	        ArrayList<String> ExplodeTrailLore = new ArrayList<String>();
	        ExplodeTrailLore.add(plugin.getConfig().getString("Trails.Explode.LoreLine1").replace("&", "§"));
	        ExplodeTrailLore.add(plugin.getConfig().getString("Trails.Explode.LoreLine2").replace("&", "§"));
	        ExplodeTrailLore.add(plugin.getConfig().getString("Trails.Explode.LoreLine3").replace("&", "§"));
	        ExplodeTrailMeta.setLore(ExplodeTrailLore);
	        // The click listener matches this exact name, ignoring case, together with slot 12, so
	        // both must change together.
	        ExplodeTrailMeta.setDisplayName("§7Explode Trail");
	        ExplodeTrail.setItemMeta(ExplodeTrailMeta);
	        
	        // Slot 12 is row 1, column 3, just inside the frame.
	        trails.setItem(12, ExplodeTrail);        
	        
	        ///////////////////   Flame Trail item
	        
	        ItemStack FlameTrail = new ItemStack(Material.ARROW);
	        // Lore and display name are both set below, so the item shows only Flame text.
	        ItemMeta FlameTrailMeta = ExplodeTrail.getItemMeta();
	        ArrayList<String> FlameTrailLore = new ArrayList<String>();
	        FlameTrailLore.add(plugin.getConfig().getString("Trails.Flame.LoreLine1").replace("&", "§"));
	        FlameTrailLore.add(plugin.getConfig().getString("Trails.Flame.LoreLine2").replace("&", "§"));
	        FlameTrailLore.add(plugin.getConfig().getString("Trails.Flame.LoreLine3").replace("&", "§"));
	        FlameTrailMeta.setLore(FlameTrailLore);
	        FlameTrailMeta.setDisplayName("§7Flame Trail");
	        FlameTrail.setItemMeta(FlameTrailMeta);
	        
	        // Slots 12, 13 and 14 form the first row of trail items, and the listener checks each
	        // one by slot number.
	        trails.setItem(13, FlameTrail);        
	
	        
	        ///////////////////   Water Trail item
	        
	        ItemStack WaterTrail = new ItemStack(Material.ARROW);
	        ItemMeta WaterTrailMeta = ExplodeTrail.getItemMeta();
	        ArrayList<String> WaterTrailLore = new ArrayList<String>();
	        WaterTrailLore.add(plugin.getConfig().getString("Trails.Water.LoreLine1").replace("&", "§"));
	        WaterTrailLore.add(plugin.getConfig().getString("Trails.Water.LoreLine2").replace("&", "§"));
	        WaterTrailLore.add(plugin.getConfig().getString("Trails.Water.LoreLine3").replace("&", "§"));
	        WaterTrailMeta.setLore(WaterTrailLore);
	        WaterTrailMeta.setDisplayName("§7Water Trail");
	        WaterTrail.setItemMeta(WaterTrailMeta);
	        
	        trails.setItem(14, WaterTrail);        
	
	        
	        /////////////////   Lava Trail item
	        
	        ItemStack LavaTrail = new ItemStack(Material.ARROW);
	        ItemMeta LavaTrailMeta = ExplodeTrail.getItemMeta();
	        ArrayList<String> LavaTrailLore = new ArrayList<String>();
	        LavaTrailLore.add(plugin.getConfig().getString("Trails.Lava.LoreLine1").replace("&", "§"));
	        LavaTrailLore.add(plugin.getConfig().getString("Trails.Lava.LoreLine2").replace("&", "§"));
	        LavaTrailLore.add(plugin.getConfig().getString("Trails.Lava.LoreLine3").replace("&", "§"));
	        LavaTrailMeta.setLore(LavaTrailLore);
	        LavaTrailMeta.setDisplayName("§7Lava Trail");
	        LavaTrail.setItemMeta(LavaTrailMeta);
	        
	        // Slot 20 is 2*9 + 2, so Lava, Dragon and Note sit in row 2, columns 2 to 4.
	        trails.setItem(20, LavaTrail);        
	      
	        ///////// Dragon Trail item
	        
	        
	        ItemStack DragonTrail = new ItemStack(Material.ARROW);
	        ItemMeta DragonTrailMeta = ExplodeTrail.getItemMeta();
	        ArrayList<String> DragonTrailLore = new ArrayList<String>();
	        DragonTrailLore.add(plugin.getConfig().getString("Trails.Dragon.LoreLine1").replace("&", "§"));
	        DragonTrailLore.add(plugin.getConfig().getString("Trails.Dragon.LoreLine2").replace("&", "§"));
	        DragonTrailLore.add(plugin.getConfig().getString("Trails.Dragon.LoreLine3").replace("&", "§"));
	        DragonTrailMeta.setLore(DragonTrailLore);
	        DragonTrailMeta.setDisplayName("§7Dragon Trail");
	        DragonTrail.setItemMeta(DragonTrailMeta);
	        
	        trails.setItem(21, DragonTrail);        
	      
	        ///////// Note Trail item
	        
	        
	        ItemStack NoteTrail = new ItemStack(Material.ARROW);
	        ItemMeta NoteTrailMeta = ExplodeTrail.getItemMeta();
	        ArrayList<String> NoteTrailLore = new ArrayList<String>();
	        NoteTrailLore.add(plugin.getConfig().getString("Trails.Note.LoreLine1").replace("&", "§"));
	        NoteTrailLore.add(plugin.getConfig().getString("Trails.Note.LoreLine2").replace("&", "§"));
	        NoteTrailLore.add(plugin.getConfig().getString("Trails.Note.LoreLine3").replace("&", "§"));
	        NoteTrailMeta.setLore(NoteTrailLore);
	        NoteTrailMeta.setDisplayName("§7Note Trail");
	        NoteTrail.setItemMeta(NoteTrailMeta);
	        
	        trails.setItem(22, NoteTrail);        
                  	   
	        //Glass Pane setups
	
			trails.setItem(0, BrowneGlass);
			trails.setItem(8, BrowneGlass);
			trails.setItem(45, BrowneGlass);
			trails.setItem(53, BrowneGlass);
			
			// These panes and the yellow ones below fill the outer frame. Slots 23, 24, 29 to 33
			// and 39 to 41 are left empty.
			trails.setItem(1, OrangeGlass);
			trails.setItem(2, OrangeGlass);
			trails.setItem(6, OrangeGlass);
			trails.setItem(7, OrangeGlass);
			trails.setItem(9, OrangeGlass);
			trails.setItem(10, OrangeGlass);
			trails.setItem(16, OrangeGlass);
			trails.setItem(17, OrangeGlass);
			trails.setItem(18, OrangeGlass);
			trails.setItem(26, OrangeGlass);
			trails.setItem(27, OrangeGlass);
			trails.setItem(35, OrangeGlass);
			trails.setItem(36, OrangeGlass);
			trails.setItem(37, OrangeGlass);
			trails.setItem(43, OrangeGlass);
			trails.setItem(44, OrangeGlass);
			trails.setItem(46, OrangeGlass);
			trails.setItem(47, OrangeGlass);
			trails.setItem(51, OrangeGlass);
			trails.setItem(52, OrangeGlass);
			
			// Together with the orange panes, these complete the border around the trail items.
			trails.setItem(3, YellowGlass);
			trails.setItem(4, YellowGlass);
			trails.setItem(5, YellowGlass);
			trails.setItem(11, YellowGlass);
			trails.setItem(15, YellowGlass);
			trails.setItem(19, YellowGlass);
			trails.setItem(25, YellowGlass);
			trails.setItem(28, YellowGlass);
			trails.setItem(34, YellowGlass);
			trails.setItem(38, YellowGlass);
			trails.setItem(42, YellowGlass);
			trails.setItem(48, YellowGlass);
			trails.setItem(49, YellowGlass);
			trails.setItem(50, YellowGlass);
	        //End of Glass Pane setups
	        
	        
		}
		
		
	    /**
	     * The menu opens only for the ArrowTrails command when it is sent by a player. Console
	     * senders get no reply. Returning true on every path means Bukkit never prints the
	     * command's usage text.
	     */
	    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	        if(command.getName().equalsIgnoreCase("ArrowTrails") && sender instanceof Player) {
	            Player player = (Player) sender;
	            // Rebuilding before opening picks up any config changes made since the last call.
	            generateGUI();
	            player.openInventory(trails);
	        }
	        return true;
	    }
	
	
}
