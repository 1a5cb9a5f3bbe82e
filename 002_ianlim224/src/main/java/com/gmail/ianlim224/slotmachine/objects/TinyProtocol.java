package com.gmail.ianlim224.slotmachine.objects;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Puts a handler into an injected player's channel, in front of the server's packet_handler, so
 * every packet in and out goes through onPacketInAsync and onPacketOutAsync. What they return is
 * passed on; null drops the packet.
 */
public class TinyProtocol {

	private static final String HANDLER = "slotmachine_protocol";

	public TinyProtocol(Plugin plugin) {
	}

	public Object onPacketInAsync(Player sender, Channel channel, Object packet) {
		return packet;
	}

	public Object onPacketOutAsync(Player reciever, Channel channel, Object packet) {
		return packet;
	}

	public boolean hasInjected(Player player) {
		return getChannel(player).pipeline().get(HANDLER) != null;
	}

	public void injectPlayer(final Player player) {
		final Channel channel = getChannel(player);
		channel.pipeline().addBefore("packet_handler", HANDLER, new ChannelDuplexHandler() {
			@Override
			public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
				msg = onPacketInAsync(player, channel, msg);
				if(msg != null) super.channelRead(ctx, msg);
			}

			@Override
			public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
				msg = onPacketOutAsync(player, channel, msg);
				if(msg != null) super.write(ctx, msg, promise);
			}
		});
	}

	// player handle -> playerConnection -> networkManager -> channel
	private Channel getChannel(Player player) {
		try {
			Object handle = player.getClass().getMethod("getHandle").invoke(player);
			Object connection = handle.getClass().getField("playerConnection").get(handle);
			Object manager = connection.getClass().getField("networkManager").get(connection);
			return (Channel) manager.getClass().getField("channel").get(manager);
		}catch(Exception e) {
			throw new IllegalStateException("Cannot find the channel of " + player.getName(), e);
		}
	}
}
