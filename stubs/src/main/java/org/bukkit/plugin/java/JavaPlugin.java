// Stand-in for Bukkit's JavaPlugin: the main class of a plug-in, with its commands, data folder
// plugins/<name>/ and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements CommandExecutor {
	private Server server;
	private String name;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public void init(Server server, String name, URLClassLoader loader) {
		this.server = server;
		this.name = name;
		this.loader = loader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Resolved against the working directory here, where Bukkit places it beside the plug-in's
	 * jar.
	 */
	public File getDataFolder() {
		return new File("plugins", name);
	}

	public Command getCommand(String label) {
		return server.getCommand(name + ":" + label);
	}

	/**
	 * Read on first call and cached, and this stub has no reloadConfig to read it again, unlike
	 * Bukkit.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(getDataFolder(), "config.yml");
			try {
				config = new FileConfiguration(file.exists() ? yaml(file.toURI().toURL()) : null,
						yaml(loader.findResource("config.yml")));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				getDataFolder().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** Reads a YAML resource; null when there is none. */
	public static Object yaml(URL url) throws IOException {
		if (url == null) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			return new Yaml().load(in);
		}
	}
}
