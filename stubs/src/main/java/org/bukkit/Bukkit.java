// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static void broadcastMessage(String message) {
		server.print(message);
	}
}
