/*
 * Subclass of TinyProtocol that only passes the plugin to its constructor.
 */
package com.gmail.ianlim224.slotmachine.objects;

import org.bukkit.plugin.Plugin;

public class PacketListener extends TinyProtocol {

	public PacketListener(Plugin plugin) {
		super(plugin);
	}

}
