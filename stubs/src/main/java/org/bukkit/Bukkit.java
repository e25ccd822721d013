/*
 * Stand-in for the game server's API, not the real server: only the members that the plug-in and
 * the console server call.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final Logger logger = Logger.getLogger("Server");
	// Both are set again by the console server at each start.
	static PluginManager pluginManager = new PluginManager();
	static PrintStream console = System.out;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Logger getLogger() {
		return logger;
	}

	// No player sees chat here, so a broadcast goes to the console alone.
	public static void broadcastMessage(String message) {
		console.println(message);
	}
}
