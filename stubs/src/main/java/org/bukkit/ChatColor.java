// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

public enum ChatColor {
	/**
	 * There are no colour constants here, unlike Bukkit's ChatColor.
	 */
	;

	public static final char COLOR_CHAR = '\u00A7';

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
				// Bukkit also lowercases the code letter that follows; this stub leaves it as
				// written.
				chars[i] = COLOR_CHAR;
			}
		}
		return new String(chars);
	}
}
