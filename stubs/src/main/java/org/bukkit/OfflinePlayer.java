// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();
}
