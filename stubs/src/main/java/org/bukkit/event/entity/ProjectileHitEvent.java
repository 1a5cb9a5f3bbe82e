// Stand-in (stubs/) for the Bukkit 1.12 API.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

/**
 * Extends Event directly here; Bukkit's extends EntityEvent.
 */
public class ProjectileHitEvent extends Event {

	private final Projectile entity;

	public ProjectileHitEvent(Projectile entity) {
		this.entity = entity;
	}

	public Projectile getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}
}
