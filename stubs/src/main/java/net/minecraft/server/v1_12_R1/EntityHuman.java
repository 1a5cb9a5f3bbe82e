// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

import com.mojang.authlib.GameProfile;

public abstract class EntityHuman extends Entity {

	private final GameProfile profile;

	public EntityHuman(World world, GameProfile profile) {
		this.profile = profile;
	}

	@Override
	public String toString() {
		// This text differs from Minecraft's Entity.toString. The packet stubs print it so that
		// output shows the id, profile name and position.
		return "id=" + getId() + " name=" + profile.getName() + " at " + locX + ", " + locY + ", " + locZ;
	}
}
