/*
 * Sends custom server-wide join and quit announcements chosen by permission and config.yml. On
 * enable the plugin writes its default config if none exists and registers itself as the event
 * listener, so the two handlers below receive join and quit events. Each handler walks a default
 * tier and numbered tiers 1 to 10 under the MembersJoinMessage section. A tier fires when its
 * enable flag is true and the player holds the matching mjm permission. A firing tier clears the
 * vanilla message and broadcasts its own text, with %player% and & colour codes resolved.
 */
package me.DorveVan.MembersJoinMessage;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin main class and as its own event listener, so registration in onEnable
 * passes this instance twice.
 */
public class MJM extends JavaPlugin implements Listener {
	public static MJM main;
	
	/**
	 * Runs once when the server loads the plugin; the config must exist before any event handler
	 * reads it through getConfig.
	 */
	public void onEnable() {
		File file = new File(getDataFolder(), "config.yml");
		
		// Copies the bundled config.yml into the data folder only when no file is there, so edits
		// made by server staff are kept.
		if(!file.exists()) saveDefaultConfig();
		
		// Without this registration neither @EventHandler method would ever be called.
		Bukkit.getPluginManager().registerEvents(this, this);
		
		Logger logger = Bukkit.getLogger();
		// Logs through the server's global logger at INFO level rather than the plugin's own
		// logger.
		logger.log(Level.INFO, "MembersJoinMessaje v1.0 Enabled");
	}
	
	/**
	 * Calls saveDefaultConfig again on shutdown rather than saveConfig, so settings changed in
	 * memory are not written back to disk.
	 */
	public void onDisable() {
		saveDefaultConfig();
	}
	
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		// The joining player is looked up once and reused for every permission check and name
		// substitution.
		Player p = e.getPlayer();
		
		// getBoolean yields false for a missing key, so an absent enable flag disables that tier.
		// This branch covers the case where the default tier is enabled.
		if(getConfig().getBoolean("MembersJoinMessage.default.enable") == true) {
			if(p.hasPermission("mjm.default")) {
				// Setting the join message to null stops the server's own join line; the custom
				// text below is sent instead through broadcastMessage.
				e.setJoinMessage(null);
				// Example: the message '&aWelcome %player%' for a player whose display name is
				// Alex becomes '&aWelcome Alex', then '&a' is turned into the green colour code
				// before it is broadcast to everyone online.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.default.message").replace("%player%", p.getDisplayName())));
			}
			// Tiers 1 to 10 are checked inside the default branch too, each gated only by its own
			// enable flag and permission.
			if(getConfig().getBoolean("MembersJoinMessage.1.enable") == true) {
				if(p.hasPermission("mjm.1")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.1.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.2.enable") == true) {
				if(p.hasPermission("mjm.2")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.2.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.3.enable") == true) {
				if(p.hasPermission("mjm.3")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.3.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.4.enable") == true) {
				if(p.hasPermission("mjm.4")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.4.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.5.enable") == true) {
				if(p.hasPermission("mjm.5")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.5.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.6.enable") == true) {
				if(p.hasPermission("mjm.6")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.6.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.7.enable") == true) {
				if(p.hasPermission("mjm.7")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.7.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.8.enable") == true) {
				if(p.hasPermission("mjm.8")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.8.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.9.enable") == true) {
				if(p.hasPermission("mjm.9")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.9.message").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.10.enable") == true) {
				if(p.hasPermission("mjm.10")) {
					e.setJoinMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.10.message").replace("%player%", p.getDisplayName())));
				}
			}
			// Returning here keeps the second run of tier checks below from broadcasting tiers 1
			// to 10 a second time.
			return;
		}
		else if(getConfig().getBoolean("MembersJoinMessage.1.enable") == true) {
			if(p.hasPermission("mjm.1")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.1.message").replace("%player%", p.getDisplayName())));
			}
		}
		// This block and the ones after it sit outside the else-if chain, so they run whether or
		// not tier 1 is enabled.
		if(getConfig().getBoolean("MembersJoinMessage.2.enable") == true) {
			if(p.hasPermission("mjm.2")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.2.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.3.enable") == true) {
			if(p.hasPermission("mjm.3")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.3.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.4.enable") == true) {
			if(p.hasPermission("mjm.4")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.4.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.5.enable") == true) {
			if(p.hasPermission("mjm.5")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.5.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.6.enable") == true) {
			if(p.hasPermission("mjm.6")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.6.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.7.enable") == true) {
			if(p.hasPermission("mjm.7")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.7.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.8.enable") == true) {
			if(p.hasPermission("mjm.8")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.8.message").replace("%player%", p.getDisplayName())));
			}
		}
		if(getConfig().getBoolean("MembersJoinMessage.9.enable") == true) {
			if(p.hasPermission("mjm.9")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.9.message").replace("%player%", p.getDisplayName())));
			}
		}
		// Tier 10 is the last one read; a key such as MembersJoinMessage.11 in the config has no
		// effect.
		if(getConfig().getBoolean("MembersJoinMessage.10.enable") == true) {
			if(p.hasPermission("mjm.10")) {
				e.setJoinMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.10.message").replace("%player%", p.getDisplayName())));
			}
	}
}
	/**
	 * Mirrors the join handler for departures, reading each tier's leaveMessage key but using the
	 * same enable flag and permission.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// The display name is read at quit time, so whatever name the player carries when leaving
		// appears in the leave line.
		Player p = e.getPlayer();
		// Each tier follows its own enable flag, as on join.
		if(getConfig().getBoolean("MembersJoinMessage.default.enable") == true) {
			if(p.hasPermission("mjm.default")) {
				// Clearing the quit message suppresses the server's default leave line for this
				// player.
				e.setQuitMessage(null);
				// Uses leaveMessage rather than message, with the same %player% and & colour
				// handling as on join.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.default.leaveMessage").replace("%player%", p.getDisplayName())));
			}
		}
			// Unlike on join, no return splits the chain here. The default and numbered tiers are
			// all tested independently, so overlapping permissions give several leave broadcasts.
			if(getConfig().getBoolean("MembersJoinMessage.1.enable") == true) {
				if(p.hasPermission("mjm.1")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.1.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.2.enable") == true) {
				if(p.hasPermission("mjm.2")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.2.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.3.enable") == true) {
				if(p.hasPermission("mjm.3")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.3.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.4.enable") == true) {
				if(p.hasPermission("mjm.4")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.4.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.5.enable") == true) {
				if(p.hasPermission("mjm.5")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.5.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.6.enable") == true) {
				if(p.hasPermission("mjm.6")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.6.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.7.enable") == true) {
				if(p.hasPermission("mjm.7")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.7.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.8.enable") == true) {
				if(p.hasPermission("mjm.8")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.8.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.9.enable") == true) {
				if(p.hasPermission("mjm.9")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.9.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
			if(getConfig().getBoolean("MembersJoinMessage.10.enable") == true) {
				if(p.hasPermission("mjm.10")) {
					e.setQuitMessage(null);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MembersJoinMessage.10.leaveMessage").replace("%player%", p.getDisplayName())));
				}
			}
	}
}
