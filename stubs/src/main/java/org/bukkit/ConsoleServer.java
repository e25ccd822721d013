/*
 * Stand-in for the game server, not the real host: a plain console server that loads one plug-in
 * and lets a person join and quit players. Run: java -jar server-standin-1.0.jar PLUGIN_JAR
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class ConsoleServer {
	public static void main(String[] args) throws Exception {
		run(new File(args[0]), new File("plugins"), System.in, System.out);
	}

	/** Loads the plug-in (a jar or a classes folder) by its plugin.yml and runs the console lines from input until stop. */
	public static void run(File plugin, File pluginsFolder, InputStream input, PrintStream console) throws Exception {
		Bukkit.console = console;
		Bukkit.pluginManager = new PluginManager();
		try (URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, ConsoleServer.class.getClassLoader())) {
			Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			main.init(new File(pluginsFolder, (String) description.get("name")));
			main.onEnable();
			Map<String, Player> online = new HashMap<>();
			BufferedReader reader = new BufferedReader(new InputStreamReader(input));
			for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop");) {
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("join") && words.length > 1) {
					Player player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
					online.put(words[1], player);
					PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + words[1] + " joined the game");
					Bukkit.pluginManager.callEvent(event);
					// Here the join message is printed only to the console, whereas the real
					// server also sends it to every online player.
					if (event.getJoinMessage() != null) console.println(event.getJoinMessage());
				} else if (words[0].equals("quit") && words.length == 2 && online.containsKey(words[1])) {
					PlayerQuitEvent event = new PlayerQuitEvent(online.remove(words[1]), "\u00A7e" + words[1] + " left the game");
					Bukkit.pluginManager.callEvent(event);
					if (event.getQuitMessage() != null) console.println(event.getQuitMessage());
				} else {
					console.println("Usage: join NAME [PERMISSION...] | quit NAME (online) | stop");
				}
			}
			main.onDisable();
		}
	}
}
