/*
 * Shows a fake player entity to players by sending raw server packets, built through reflection
 * against the running server's version-specific internal classes. A static initializer builds one
 * shared server-side player object and the default location when the class first loads, so the
 * plugin instance and its config must already be available by then. On each join, and on any call
 * to show, the shared entity is moved to the stored location and then announced to that one player
 * with a player-info packet followed by a spawn packet. The entity id it exposes is what the
 * packet listener compares clicks against.
 */
package com.gmail.ianlim224.slotmachine.objects;

import com.gmail.ianlim224.slotmachine.SlotMachine;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class VillagerNPC implements Listener{
	
	/**
	 * A non-null location replaces the config location for every instance, because the field is
	 * static and the static initializer has already run.
	 */
	public VillagerNPC(Location loc) {
		if(loc != null) {
			setLoc(loc);
		}
	}
	
	/**
	 * Shared by all instances; it is set from config at class load and replaced by setLoc or the
	 * constructor.
	 */
	private static Location loc;
	
	/**
	 * The single server-side player object that every show call sends; it stays null if the
	 * reflective setup throws.
	 */
	private static Object entityPlayerObj;
	
	static {
		
		try {
			Class<?> entityPlayer = VillagerNPC.getNMSClass("EntityPlayer");
			Class<?> minecraftServer = VillagerNPC.getNMSClass("MinecraftServer");
			Class<?> craftServer = VillagerNPC.getBukkitClass("CraftServer");
			Class<?> worldServer = VillagerNPC.getNMSClass("WorldServer");
			Class<?> playerInteractManager = VillagerNPC.getNMSClass("PlayerInteractManager");
			Class<?> craftWorld = VillagerNPC.getBukkitClass("CraftWorld");
			// The profile id is fixed, so every player sees the same identity; the shown name
			// comes from the npc_name config value with chat colours applied.
			GameProfile gameProfile = new GameProfile(UUID.fromString("d75f3e64-0881-4fa8-8e0f-2af60e5ad336"), SlotMachine.formatChatColor(SlotMachine.getInstance().getConfig().getString("npc_name")));
			Method getHand = craftWorld.getMethod("getHandle");
			Method getSer = craftServer.getMethod("getServer");
			Constructor<?> entityPlayerCons = entityPlayer.getConstructor(minecraftServer, worldServer,
					 GameProfile.class, playerInteractManager);
			Object minecraftServerObj = getSer.invoke(Bukkit.getServer());
			// Both this world handle and the location below use the first loaded world.
			Object worldServerObj = getHand.invoke(Bukkit.getWorlds().get(0));
			Class<?> world = VillagerNPC.getNMSClass("World");
			// The interact manager is built from the same world handle that the entity is created
			// in.
			entityPlayerObj = entityPlayerCons.newInstance(minecraftServerObj, worldServerObj, gameProfile, playerInteractManager.getConstructor(world).newInstance(worldServerObj));
		} catch(Exception e) {
			e.printStackTrace();
		}

		ConfigurationSection npc = SlotMachine.getInstance().getConfig().getConfigurationSection("npc_location");
		// Reads X, Y and Z from the npc_location section; yaw and pitch keep Location's defaults.
		loc = new Location(Bukkit.getWorlds().get(0), npc.getDouble("X"), npc.getDouble("Y"), npc.getDouble("Z"));
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		show(e.getPlayer());
	}
	
	public void show(Player p) {
		// Moves the shared entity before announcing it, so each newly shown player sees it at the
		// current stored location.
		teleport(getLoc());
		Class<?> packetPlayOutPlayerInfo = VillagerNPC.getNMSClass("PacketPlayOutPlayerInfo");
		Class<?> enumPlayer = VillagerNPC.getNMSClass("PacketPlayOutPlayerInfo$EnumPlayerInfoAction");
		Class<?> packetPlayOutNamedEntitySpawn = VillagerNPC.getNMSClass("PacketPlayOutNamedEntitySpawn");
		try {
			Method valueOf = enumPlayer.getMethod("valueOf", String.class);
			// The player-info packet takes an EntityPlayer array, so the entity is wrapped in a
			// one-element array of its runtime class.
			Object array = Array.newInstance(entityPlayerObj.getClass(), 1);
			Array.set(array, 0, entityPlayerObj);
			// The ADD_PLAYER info packet goes first, so the client knows the profile before the
			// spawn packet refers to the entity.
			sendPacket(p, packetPlayOutPlayerInfo.getConstructor(enumPlayer, getArrayNMSClass("EntityPlayer")).newInstance(
					valueOf.invoke(null, "ADD_PLAYER"), array));
			sendPacket(p, packetPlayOutNamedEntitySpawn.getConstructor(VillagerNPC.getNMSClass("EntityHuman")).newInstance(
					entityPlayerObj));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void teleport(Location location) {
		try {
			// Yaw and pitch are always passed as zero, so the entity faces a fixed direction.
			Method meth = VillagerNPC.getNMSClass("EntityPlayer").getMethod("setLocation", double.class, double.class, double.class, float.class, float.class);
			meth.invoke(entityPlayerObj, location.getX(), location.getY(), location.getZ(), 0, 0);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void sendPacket(Player player, Object packet) {
		  try {
		    // Goes from the Bukkit player to its server handle, then to its connection, then calls
		    // sendPacket with the packet base class as the parameter type.
		    Object playerHandle = player.getClass().getMethod("getHandle").invoke(player);
		    Object connection = playerHandle.getClass().getField("playerConnection").get(playerHandle);
		    Method sendPacket = connection.getClass().getMethod("sendPacket", VillagerNPC.getNMSClass("Packet"));
		    sendPacket.invoke(connection, packet);
		  } catch (Exception e) {
		    e.printStackTrace();
		  }
		}
	
	private Class<?> getArrayNMSClass(String afterPackage) {
        // Takes the fourth dot-separated segment of the server implementation's package, the
        // version segment that the internal class packages also carry.
        String servPack = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        try{
            // Uses the JVM binary name form for an object array, which Class.forName accepts for
            // array types.
            return Class.forName("[Lnet.minecraft.server." + servPack + "." + afterPackage + ";");
        }catch(ClassNotFoundException e){
            e.printStackTrace();
            return null;
        }
	}
	
	/**
	 * After printing the trace for a missing class it returns null, so callers then fail on their
	 * next reflective call.
	 */
	private static Class<?> getNMSClass(String afterPackage) {
        String servPack = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        try{
            return Class.forName("net.minecraft.server." + servPack + "." + afterPackage);
        }catch(ClassNotFoundException e){
            e.printStackTrace();
            return null;
        }
    }

    private static Class<?> getBukkitClass(String afterPackage) {
        String servPack = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        try{
            return Class.forName("org.bukkit.craftbukkit." + servPack + "." + afterPackage);
        }catch(ClassNotFoundException e){
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Instance getter for shared static state, so every instance returns the same location.
     */
    public Location getLoc() {
    	return loc;
    }
    
    public static void setLoc(Location loc) {
    	VillagerNPC.loc = loc;
    }
    
    /**
     * Returns -1 when the lookup fails, for example when the entity was never built.
     */
    public static int getEntityID() {
    	try {
    		Method meth = VillagerNPC.getNMSClass("EntityPlayer").getMethod("getId");
    		return (Integer) meth.invoke(entityPlayerObj);
    	} catch(Exception e) {
    		e.printStackTrace();
    		return -1;
    	}
    }
	
	
	
}
