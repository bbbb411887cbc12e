/*
 * Builds a 54-slot chest menu of arrow-trail choices and opens it for a player who runs the
 * ArrowTrails command. The plugin reference is kept from construction, but the menu itself is one
 * inventory created with this object and shared by every player who opens it. onCommand calls
 * generateGUI before each opening, which writes the same glass frame and six named arrows into the
 * same slots, so repeated calls leave the contents unchanged. The red "Arrow Trails" title and the
 * gray item names set here are what the click handler in Events matches to recognise the menu and
 * each choice.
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

public class Commands implements CommandExecutor {
    MainArrowTrails plugin;
    public Commands(MainArrowTrails plugin) {
        this.plugin = plugin;
    }
    /**
     * The title must stay identical to the string compared in Events.GUIClick, or clicks in this
     * menu are no longer cancelled or handled; 54 slots give six rows of nine, so slot = row * 9 +
     * column.
     */
    Inventory trails = Bukkit.getServer().createInventory(null, 54, ChatColor.RED + "Arrow Trails");

    /**
     * Fills the shared menu with three blank-named glass panes for the frame and six arrows whose
     * gray display names identify the trails. Slots never set here, such as 23, 24 and 29 to 33,
     * stay empty.
     */
    public void generateGUI(){
        // Creating orange stained glass panes
        ItemStack OrangeGlass = new ItemStack(Material.STAINED_GLASS_PANE,1, (short) 1);
        ItemMeta OrangeGlassMeta = OrangeGlass.getItemMeta();
        // A single space as the name keeps the pane's display name non-null, so a click on it
        // passes the null check in Events.GUIClick and then matches no trail slot, doing nothing.
        OrangeGlassMeta.setDisplayName(" ");
        OrangeGlass.setItemMeta(OrangeGlassMeta);

        // Creating brown stained glass panes
        ItemStack BrowneGlass = new ItemStack(Material.STAINED_GLASS_PANE,1, (short) 12);
        ItemMeta BrowneGlassMeta = BrowneGlass.getItemMeta();
        BrowneGlassMeta.setDisplayName(" ");
        BrowneGlass.setItemMeta(BrowneGlassMeta);

        // Creating Yellow stained glass panes
        ItemStack YellowGlass = new ItemStack(Material.STAINED_GLASS_PANE,1, (short) 4);
        ItemMeta YellowGlassMeta = YellowGlass.getItemMeta();
        YellowGlassMeta.setDisplayName(" ");
        YellowGlass.setItemMeta(YellowGlassMeta);

        ItemStack ExplodeTrail = new ItemStack(Material.ARROW);
        ItemMeta ExplodeTrailMeta = ExplodeTrail.getItemMeta();
        ArrayList<String> ExplodeTrailLore = new ArrayList<>();
        ExplodeTrailLore.add("Explode Arrow Trail");
        ExplodeTrailMeta.setLore(ExplodeTrailLore);
        ExplodeTrailMeta.setDisplayName(ChatColor.GRAY + "Explode Trail");
        ExplodeTrail.setItemMeta(ExplodeTrailMeta);
        // Slot 12 is row 1, column 3 (1 * 9 + 3); Events.GUIClick checks this exact slot together
        // with the display name, so moving an item means changing both places.
        trails.setItem(12, ExplodeTrail);

        ItemStack FlameTrail = new ItemStack(Material.ARROW);
        // The meta is taken from the explode arrow and then overwritten with this trail's own lore
        // and name before being applied, and the same holds for the trails below.
        ItemMeta FlameTrailMeta = ExplodeTrail.getItemMeta();
        ArrayList<String> FlameTrailLore = new ArrayList<>();
        FlameTrailLore.add("Flame Arrow Trail");
        FlameTrailMeta.setLore(FlameTrailLore);
        FlameTrailMeta.setDisplayName(ChatColor.GRAY + "Flame Trail");
        FlameTrail.setItemMeta(FlameTrailMeta);
        trails.setItem(13, FlameTrail);

        ItemStack WaterTrail = new ItemStack(Material.ARROW);
        ItemMeta WaterTrailMeta = ExplodeTrail.getItemMeta();
        ArrayList<String> WaterTrailLore = new ArrayList<>();
        WaterTrailLore.add("Water Arrow Trail");
        WaterTrailMeta.setLore(WaterTrailLore);
        WaterTrailMeta.setDisplayName(ChatColor.GRAY + "Water Trail");
        WaterTrail.setItemMeta(WaterTrailMeta);
        trails.setItem(14, WaterTrail);

        ItemStack LavaTrail = new ItemStack(Material.ARROW);
        ItemMeta LavaTrailMeta = ExplodeTrail.getItemMeta();
        ArrayList<String> LavaTrailLore = new ArrayList<>();
        LavaTrailLore.add("Lava Arrow Trail");
        LavaTrailMeta.setLore(LavaTrailLore);
        LavaTrailMeta.setDisplayName(ChatColor.GRAY + "Lava Trail");
        LavaTrail.setItemMeta(LavaTrailMeta);
        // The second row of trails starts one column further left: slot 20 is row 2, column 2 (2 *
        // 9 + 2), with 21 and 22 beside it.
        trails.setItem(20, LavaTrail);

        ItemStack DragonTrail = new ItemStack(Material.ARROW);
        ItemMeta DragonTrailMeta = ExplodeTrail.getItemMeta();
        ArrayList<String> DragonTrailLore = new ArrayList<>();
        DragonTrailLore.add("Dragon Arrow Trail");
        DragonTrailMeta.setLore(DragonTrailLore);
        DragonTrailMeta.setDisplayName(ChatColor.GRAY + "Dragon Trail");
        DragonTrail.setItemMeta(DragonTrailMeta);
        trails.setItem(21, DragonTrail);

        ItemStack NoteTrail = new ItemStack(Material.ARROW);
        ItemMeta NoteTrailMeta = ExplodeTrail.getItemMeta();
        ArrayList<String> NoteTrailLore = new ArrayList<>();
        NoteTrailLore.add("Note Arrow Trail");
        NoteTrailMeta.setLore(NoteTrailLore);
        NoteTrailMeta.setDisplayName(ChatColor.GRAY + "Note Trail");
        NoteTrail.setItemMeta(NoteTrailMeta);
        trails.setItem(22, NoteTrail);



        //corners
        trails.setItem(0, BrowneGlass);
        trails.setItem(8, BrowneGlass);
        trails.setItem(45, BrowneGlass);
        trails.setItem(53, BrowneGlass);
        //orange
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
        //yellow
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
    }

    /**
     * Any sender other than a player is ignored without a message, and true is returned in every
     * case, so the server does not print the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(command.getName().equalsIgnoreCase("ArrowTrails")){
            if(sender instanceof Player){
                Player player = (Player) sender;
                // Rebuilding before opening keeps the menu filled from the first use on, because
                // the inventory is created empty along with this object.
                generateGUI();
                player.openInventory(trails);
            }
        }
        return true;
    }
}
