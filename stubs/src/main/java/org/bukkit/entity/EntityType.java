// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, SNOWBALL
}
