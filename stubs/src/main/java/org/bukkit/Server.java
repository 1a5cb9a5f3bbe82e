// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit;

import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	List<World> getWorlds();
}
