/*
 * Stand-in for the game server's API, not the real server: only the members that the plug-in and
 * the console server call.
 */
package org.bukkit.entity;

import java.util.Set;

public class Player {
	private final String name;
	private final Set<String> permissions;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
