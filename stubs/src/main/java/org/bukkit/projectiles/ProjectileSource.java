// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
