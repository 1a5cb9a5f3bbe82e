// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {

	ProjectileSource getShooter();

	void setShooter(ProjectileSource source);
}
