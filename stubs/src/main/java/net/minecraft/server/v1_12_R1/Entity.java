// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

public abstract class Entity {

	private static int entityCount = 1;
	private final int id = entityCount++;
	public double locX, locY, locZ;

	public int getId() {
		return id;
	}

	/**
	 * Yaw and pitch are ignored here, whereas Minecraft's setLocation also stores the rotation.
	 */
	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
	}
}
