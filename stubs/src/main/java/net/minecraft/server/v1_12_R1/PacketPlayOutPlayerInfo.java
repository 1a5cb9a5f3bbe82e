// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

import java.util.Arrays;
import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet<Object> {

	private final EnumPlayerInfoAction a;
	private final List<EntityPlayer> b;

	public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
		a = action;
		b = Arrays.asList(players);
	}

	@Override
	public String toString() {
		return "PacketPlayOutPlayerInfo " + a + " " + b;
	}

	/**
	 * Only ADD_PLAYER exists here, while Minecraft's enum also has UPDATE_GAME_MODE,
	 * UPDATE_LATENCY, UPDATE_DISPLAY_NAME and REMOVE_PLAYER.
	 */
	public enum EnumPlayerInfoAction {
		ADD_PLAYER
	}
}
