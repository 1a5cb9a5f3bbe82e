/*
 * Watches incoming packets for entity-use actions on the NPC and turns each one into the player
 * running the slot machine start command. A packet interceptor is created once when the class
 * loads, and it is attached to a joining player only when the npc is enabled in config. Clicks are
 * debounced per player through a shared synchronized list: the sender stays listed for two ticks,
 * and further use packets in that window are ignored.
 */
package com.gmail.ianlim224.slotmachine.utils;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.gmail.ianlim224.slotmachine.objects.Reflection;
import com.gmail.ianlim224.slotmachine.objects.TinyProtocol;
import com.gmail.ianlim224.slotmachine.objects.VillagerNPC;

import io.netty.channel.Channel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ProtocolManager implements Listener{
	
	private static TinyProtocol protocol;
	
	/**
	 * Players who clicked the NPC in the last two ticks; it is synchronized because the packet
	 * callback and scheduled tasks both touch it.
	 */
	static List<Player> list = Collections.synchronizedList(new ArrayList<Player>());
	
	
	static {
		Class<?> packetPlayInUseEntity = Reflection.getClass("{nms}.PacketPlayInUseEntity");
		protocol = new TinyProtocol(SlotMachine.getInstance()) {
			
			public Object onPacketInAsync(final Player sender, Channel channel, Object packet) {
				
				if(packetPlayInUseEntity.isInstance(packet)) {
					try {
						// field "a" holds the id of the entity that was used
						Field f = packetPlayInUseEntity.getDeclaredField("a");
						f.setAccessible(true);
						// Acts only when the used entity is the NPC and the sender is not already
						// listed, so repeated use packets within the window trigger once.
						if(f.getInt(packet) == VillagerNPC.getEntityID() && !list.contains(sender)) {
						
							list.add(sender);
							
							// Removes the sender two ticks later, which ends the debounce window.
							new BukkitRunnable() {
								
								@Override
								public void run() {
									
									list.remove(sender);

								}
							}.runTaskLater(SlotMachine.getInstance(), 2);
							// Run on the main thread, as the clicking player.
							new BukkitRunnable() {
								public void run() {
									sender.performCommand("slotm start");
								}
							}.runTask(SlotMachine.getInstance());
						}
						
					} catch(Exception e) {
						e.printStackTrace();
					}
			
				}

				// The packet is always passed on, so the server still handles the use action
				// itself.
				return super.onPacketInAsync(sender, channel, packet);
			}
			
			
			public Object onPacketOutAsync(Player reciever, Channel channel, Object packet) {
				return super.onPacketOutAsync(reciever, channel, packet);
			}
		};
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(!SlotMachine.getInstance().getConfig().getBoolean("npc_enabled")) return;
		// Skips players who are already injected, so a channel is not hooked twice.
		if(!protocol.hasInjected(e.getPlayer())) {
			protocol.injectPlayer(e.getPlayer());
		}
	}
	
}
