// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutNamedEntitySpawn implements Packet<Object> {

	private final String a;

	public PacketPlayOutNamedEntitySpawn(EntityHuman entity) {
		a = entity.toString();
	}

	@Override
	public String toString() {
		return "PacketPlayOutNamedEntitySpawn " + a;
	}
}
