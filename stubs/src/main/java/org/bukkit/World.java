// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

public interface World {

	<T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY,
			double offsetZ, double extra, T data);
}
