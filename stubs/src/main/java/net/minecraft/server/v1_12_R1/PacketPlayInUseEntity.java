// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

public class PacketPlayInUseEntity implements Packet<Object> {

	private int a;

	public PacketPlayInUseEntity(int entityId) {
		a = entityId;
	}

	@Override
	public String toString() {
		return "PacketPlayInUseEntity " + a;
	}
}
