// Stand-in for a Minecraft (Bukkit) server: loads plug-in jars or class folders, and lets a user
// drive them from its console, one action a line (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	private final PrintStream out;
	private final World world = new World(this);
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> playedBefore = new HashSet<>();
	private final List<Arrow> arrows = new ArrayList<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private final CommandSender console = new CommandSender(this, "CONSOLE");

	/** Starts a server that prints to out, and enables each plug-in jar or class folder. */
	public Server(PrintStream out, File... plugins) throws Exception {
		this.out = out;
		// Each new server replaces the static one; Bukkit.setServer instead throws once a server
		// is already set.
		Bukkit.server = this;
		console.setOp(true);
		for (File file : plugins) {
			load(file);
		}
	}

	private void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
		Map<?, ?> description = (Map<?, ?>) JavaPlugin.yaml(loader.findResource("plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, loader);
		Object declared = description.get("commands");
		// Only command names from plugin.yml are registered here. Declared aliases are ignored,
		// whereas Bukkit also registers them.
		if (declared instanceof Map) {
			for (Object label : ((Map<?, ?>) declared).keySet()) {
				Command command = new Command(label.toString(), plugin);
				commands.putIfAbsent(label.toString().toLowerCase(), command);
				commands.put((name + ":" + label).toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void print(String line) {
		out.println(line);
	}

	public World getWorld() {
		return world;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String label) {
		return commands.get(label.toLowerCase());
	}

	/** An online player of that exact name, else one whose name starts with it, ignoring case. */
	public Player getPlayer(String name) {
		// The exact check is case-sensitive, and the prefix search returns the first match in join
		// order. Bukkit servers match the exact name ignoring case and, among prefix matches, pick
		// the one closest in length.
		if (online.containsKey(name)) {
			return online.get(name);
		}
		for (Player player : online.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	/**
	 * The holder is ignored in this stub, while a Bukkit inventory keeps it as its holder.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	/** Runs one console line. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? online.get(words[1]) : null;
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
		} else if (words[0].endsWith(":")) {
			chat(online.get(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1).trim());
		} else if (words[0].equals("join")) {
			join(words[1]);
		} else if (words[0].equals("quit")) {
			online.remove(words[1]);
		} else if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("perm")) {
			player.grant(words[2]);
		} else if (words[0].equals("click")) {
			click(player, Integer.parseInt(words[2]));
		} else if (words[0].equals("shoot")) {
			Arrow arrow = new Arrow(player);
			arrows.add(arrow);
			pluginManager.callEvent(new ProjectileLaunchEvent(arrow));
		} else if (words[0].equals("face")) {
			player.getLocation().setYaw(Float.parseFloat(words[2]));
		} else if (words[0].equals("place")) {
			place(player, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
		} else if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				tick();
			}
		} else if (!line.isBlank()) {
			print("Unknown line: " + line);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			dispatch(player, text.substring(1));
		} else {
			// The chat event fires on the calling thread before printing; Bukkit normally fires
			// AsyncPlayerChatEvent off the main thread.
			AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
			if (!event.isCancelled()) {
				print("<" + player.getName() + "> " + event.getMessage());
			}
		}
	}

	private void join(String name) {
		Player player = new Player(this, name, playedBefore.contains(name));
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		playedBefore.add(name);
	}

	/** A click that nothing cancelled takes the item out of the slot. */
	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		ItemStack item = inventory.getItem(slot);
		if (!pluginManager.callEvent(new InventoryClickEvent(player, inventory, slot)).isCancelled() && item != null) {
			inventory.setItem(slot, null);
			player.getInventory().addItem(item);
			player.sendMessage("takes " + item);
		}
	}

	private void place(Player player, int x, int y, int z) {
		ItemStack item = player.getInventory().getItemInMainHand();
		if (item.getType() != Material.AIR && !pluginManager.callEvent(
				new BlockPlaceEvent(player, new Block(new Location(world, x, y, z, 0)))).isCancelled()) {
			world.setBlock(x, y, z, item.getType().name());
			player.getInventory().removeItemInMainHand();
		}
	}

	/** The world advances one tick: arrows move and land or hit, then due tasks run. */
	private void tick() {
		world.time++;
		for (Arrow arrow : new ArrayList<>(arrows)) {
			if (arrow.move(online.values())) {
				arrows.remove(arrow);
			}
		}
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.tick(world.time)) {
				tasks.remove(task);
			}
		}
	}

	private void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Runs the lines on a server with these plug-ins, stops it, and answers what it printed. */
	public static String session(File plugin, String... lines) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(buffer, true, StandardCharsets.UTF_8), plugin);
		for (String line : lines) {
			server.console(line);
		}
		server.stop();
		return buffer.toString(StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(out, Arrays.stream(args).map(File::new).toArray(File[]::new));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		server.stop();
	}
}
