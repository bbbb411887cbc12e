// Stand-in for WorldEdit's plug-in class, which InstantCannon only names.
package com.sk89q.worldedit.bukkit;

public class WorldEditPlugin {
}
