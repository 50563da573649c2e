// Stand-in for Fabric API's PacketSender (not the real API).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {}
