// Stand-in (stubs/) for Minecraft 1.12's server classes.
package net.minecraft.server.v1_12_R1;

public abstract class MinecraftServer {
}
