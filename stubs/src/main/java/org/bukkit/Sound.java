// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

public enum Sound {
	ENTITY_CAT_AMBIENT, UI_BUTTON_CLICK, ENTITY_ITEM_PICKUP, ENTITY_VILLAGER_NO, ENTITY_PLAYER_LEVELUP
}
