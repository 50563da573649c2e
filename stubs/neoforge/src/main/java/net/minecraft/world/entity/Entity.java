// Stand-in for Minecraft's Entity (not the real game).
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/**
 * Fixed here; Minecraft uses custom name, else the type's.
 */
public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final Component name;
    protected MinecraftServer server;
    public Entity(Component name) { this.name = name; }
    public int getId() { return id; }
    public Component getName() { return name; }
    public MinecraftServer getServer() { return server; }
}
