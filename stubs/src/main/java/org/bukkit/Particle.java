// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

public enum Particle {
	EXPLOSION_LARGE, LAVA, HEART
}
