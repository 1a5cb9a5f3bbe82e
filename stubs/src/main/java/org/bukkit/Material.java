// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

public enum Material {
	STICK, PAPER, STAINED_GLASS_PANE, BARRIER, ARROW, SIGN, BOOK_AND_QUILL, DIAMOND, EMERALD, GOLD_INGOT
}
