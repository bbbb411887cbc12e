// Stand-in for Bukkit's item and block types: those that the plug-ins name.
package org.bukkit;

public enum Material {
	AIR, ARROW, STAINED_GLASS_PANE, TNT
}
