// Stand-in for Bukkit's game modes; players here only ever play in survival.
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
