/*
 * Stand-in for the game server's API, not the real server: only the members that the plug-in and
 * the console server call.
 */
package org.bukkit.event;

public interface Listener {
}
