// Stand-in (stubs/) for CraftBukkit 1.12, not the real server: a player typed in at the console, at
// 0, 64, 0, with a netty EmbeddedChannel behind its connection and slot 0 held.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import com.mojang.authlib.GameProfile;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.*;

import org.bukkit.*;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.projectiles.ProjectileSource;

public class CraftPlayer implements Player {

	public Set<String> permissions;
	private final CraftServer server;
	private final String name;
	private final CraftInventory inventory = new CraftInventory(36, "inventory");
	private final EntityPlayer handle;
	private final EmbeddedChannel channel = new EmbeddedChannel();
	private InventoryView view;

	public CraftPlayer(CraftServer server, String name, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		handle = new EntityPlayer(server.getServer(), null, new GameProfile(getUniqueId(), name), null);
		channel.pipeline().addLast("packet_handler", new ChannelDuplexHandler());
		handle.playerConnection = new PlayerConnection(new NetworkManager(channel));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public EmbeddedChannel channel() {
		return channel;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		CraftServer.print(name, "message: " + message);
	}

	public boolean hasPermission(String permission) {
		// Only names in the set pass; permission defaults, such as those granted to operators, and
		// plugin.yml defaults are not applied as Bukkit does.
		return permissions.contains(permission);
	}

	public boolean performCommand(String command) {
		CraftServer.print(name, "command: /" + command);
		return server.dispatch(this, command);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Prints the sound only; location, volume and pitch are ignored.
		CraftServer.print(name, "sound: " + sound);
	}

	public Location getLocation() {
		return new Location(getWorld(), 0, 64, 0);
	}

	public World getWorld() {
		return Bukkit.getWorlds().get(0);
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	/** The snowball flies until the console line land, and lands 10 blocks ahead. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		final Location at = new Location(getWorld(), 0, 64, 10);
		Snowball ball = new Snowball() {
			ProjectileSource shooter = CraftPlayer.this;

			public Location getLocation() {
				return at;
			}

			public World getWorld() {
				return at.getWorld();
			}

			public EntityType getType() {
				return EntityType.SNOWBALL;
			}

			public ProjectileSource getShooter() {
				return shooter;
			}

			public void setShooter(ProjectileSource source) {
				shooter = source;
			}
		};
		server.flying.add(ball);
		CraftServer.print(name, "launched: SNOWBALL");
		return projectile.cast(ball);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(final Inventory top) {
		// No InventoryOpenEvent is fired before the view is set, unlike Bukkit, where a listener
		// can cancel the opening.
		closeInventory();
		view = new InventoryView() {
			public Inventory getTopInventory() {
				return top;
			}

			public HumanEntity getPlayer() {
				return CraftPlayer.this;
			}

			public Inventory getBottomInventory() {
				return inventory;
			}
		};
		CraftServer.print(name, "view: " + top.getTitle());
		return view;
	}

	public void closeInventory() {
		if (view == null) return;
		InventoryView closed = view;
		view = null;
		CraftServer.print(name, "closed: " + closed.getTopInventory().getTitle());
		server.callEvent(new InventoryCloseEvent(closed));
	}

	public void print() {
		inventory.print(name, "inventory");
		if (view != null) ((CraftInventory) view.getTopInventory()).print(name, view.getTopInventory().getTitle());
	}
}
