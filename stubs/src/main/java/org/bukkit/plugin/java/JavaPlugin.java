/*
 * Stand-in for the game server's API, not the real server: only the members that the plug-in and
 * the console server call.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable, with the folder plugins/<name from plugin.yml>/. */
	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** Copies the config.yml bundled with the plug-in into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(bundled, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The data folder's config.yml, read on the first call. */
	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}
