/*
 * Shared helpers that recognise cannon items, resolve schematic names to files under the plugin's
 * schematics folder, and paste those schematics with WorldEdit, rotated by the player's facing.
 */
package me.dralazo;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.world.DataException;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utility {

	InstaCannon core;

	public Utility(InstaCannon core) {
		this.core = core;
	}

	/**
	 * True only for TNT whose display name contains Instant Cannon and reduces, by the same
	 * stripping the listener uses, to the name of an existing schematic file. The reduced name is
	 * printed to the console.
	 */
	public boolean blockCheck(ItemStack block) {
		if (block.getType().equals(Material.TNT)) {
			String name = block.getItemMeta().getDisplayName();
			if (name != null && name.contains("Instant Cannon")) {
				name = name.replaceAll("Instant Cannon", "");
				name = name.replaceAll("^[abc]", "");
				name = ChatColor.stripColor(name);
				name = name.replaceAll("\\s+", "");
				name = name.replaceAll("\\[", "").replaceAll("\\]", "");
			    System.out.println(name);
				if (isSchematic(name)) {
					return true;
				} else {
					return false;
				}
			}
			}
		return false;
	}

	public void loadSchematic(Player player, Location location,
			String name) {
		EditSession editSession = new EditSession(new BukkitWorld(player
				.getLocation().getWorld()), Integer.MAX_VALUE);
		Vector loc = new Vector(location.getX(), location.getY(), location.getZ());
		File schem = schematicFile(name);
		if (schem == null) {
			return;
		}
		try {
			CuboidClipboard cc = CuboidClipboard.loadSchematic(schem);
			// S, E and W rotate the clipboard by 180, 90 and 270 degrees before the shared paste
			// below. An empty direction, meaning a diagonal facing, pastes it unrotated.
			if (!dir(player).equalsIgnoreCase("")) {
				if (dir(player).equalsIgnoreCase("N")) {
					cc.paste(editSession, loc, false);
				} else if (dir(player).equalsIgnoreCase("S")) {
					cc.rotate2D(180);
				} else if (dir(player).equalsIgnoreCase("E")) {
					cc.rotate2D(90);
				} else if (dir(player).equalsIgnoreCase("W")) {
					cc.rotate2D(270);
				}
			}
			cc.paste(editSession, loc, false);
		} catch (DataException | IOException e) {
			e.printStackTrace();
		} catch (MaxChangedBlocksException e) {
			e.printStackTrace();
		}
	}

	public String dir(Player player) {
		// Shifts yaw by 180 and wraps it into 0–360, then maps a 45-degree sector around each
		// cardinal point. For example, yaw 0 gives 180, "S", and yaw -170 gives 10, "N". The
		// diagonal sectors return an empty string.
		double rotation = player.getLocation().getYaw() - 180;
		if (rotation < 0) {
			rotation += 360.0;
		}
		if (0 <= rotation && rotation < 22.5) {
			return "N";
		} else if (67.5 <= rotation && rotation < 112.5) {
			return "E";
		} else if (157.5 <= rotation && rotation < 202.5) {
			return "S";
		} else if (247.5 <= rotation && rotation < 292.5) {
			return "W";
		} else if (337.5 <= rotation && rotation <= 360) {
			return "N";
		} else
			return "";
	}

	private File schematicFile(String name) {
		File base = new File(core.getDataFolder() + File.separator
				+ "schematics");
		File schem = new File(base, name + ".schematic");
		try {
			// Comparing canonical paths rejects names that escape the folder, such as "../config",
			// which resolves outside base. An IOException while resolving is also treated as no
			// file.
			String basePath = base.getCanonicalPath() + File.separator;
			if (!schem.getCanonicalPath().startsWith(basePath)) {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		return schem;
	}

	public boolean isSchematic(String name) {
		File schem = schematicFile(name);
		if (schem != null && schem.exists() && !schem.isDirectory()) {
			return true;
		} else {
			return false;
		}
	}
}
