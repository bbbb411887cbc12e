// Stand-in for Bukkit's plug-in command: a label declared in plugin.yml and who runs it.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	private final String name;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public Command(String name, JavaPlugin plugin) {
		this.name = name;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor that was set, else the plug-in's own onCommand. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return (executor != null ? executor : plugin).onCommand(sender, this, label, args);
	}
}
