// Stand-in for Minecraft's Entity (not the real game).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_2561 name;
    protected MinecraftServer server;
    public class_1297(class_2561 name) { this.name = name; }
    public int method_5628() { return id; }
    public class_2561 method_5477() { return name; }
    /**
     * Null unless a subclass sets server, while Minecraft's entity gets it from its world.
     */
    public MinecraftServer method_5682() { return server; }
}
