/*
 * Stand-in for the game server's API, not the real server: only the members that the plug-in and
 * the console server call.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player's event with the server's own message, which a handler may set to null to leave it out. */
public abstract class PlayerEvent {
	private final Player player;
	String message;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}
}
