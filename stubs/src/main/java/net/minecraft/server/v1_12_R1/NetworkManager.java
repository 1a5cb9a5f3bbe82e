// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

import io.netty.channel.Channel;

public class NetworkManager {

	public Channel channel;

	public NetworkManager(Channel channel) {
		this.channel = channel;
	}
}
