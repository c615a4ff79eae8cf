// Stand-in for Minecraft's INetworkManager: the connection a packet came by.
package net.minecraft.network;

public interface INetworkManager {}
