/*
 * Stand-in for the game server's API, not the real server: only the members that the plug-in and
 * the console server call.
 */
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatColor {
	/** The alternate char before a colour or format code (0-9, a-f, k-o, r) becomes the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		String code = Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])";
		return textToTranslate.replaceAll(code, Matcher.quoteReplacement("\u00A7"));
	}
}
