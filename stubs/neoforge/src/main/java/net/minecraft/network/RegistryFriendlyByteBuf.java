// Stand-in for Minecraft's RegistryFriendlyByteBuf (not the real game).
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {}
