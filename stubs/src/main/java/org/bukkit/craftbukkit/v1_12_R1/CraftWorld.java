// Stand-in (stubs/) for CraftBukkit 1.12, not the real server.
package org.bukkit.craftbukkit.v1_12_R1;

import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Particle;
import org.bukkit.World;

public class CraftWorld implements World {

	private final WorldServer world = new WorldServer();

	public WorldServer getHandle() {
		return world;
	}

	public <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY,
			double offsetZ, double extra, T data) {
		// Prints one line; offsets, extra and data go unused.
		CraftServer.print("world", "particle: " + particle + " x" + count + " at " + x + ", " + y + ", " + z);
	}
}
