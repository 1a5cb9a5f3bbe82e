// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
