// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

public class PlayerConnection {

	public NetworkManager networkManager;

	public PlayerConnection(NetworkManager networkManager) {
		this.networkManager = networkManager;
	}

	public void sendPacket(Packet<?> packet) {
		networkManager.channel.writeAndFlush(packet);
	}
}
