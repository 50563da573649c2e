// Stand-in for Minecraft's ServerPlayerEntity (not the real game).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final UUID uuid;
    private class_2985 advancementTracker;
    /**
     * UUID hashes the name here; Minecraft takes the game profile's UUID.
     */
    public class_3222(MinecraftServer server, String name) { super(class_2561.method_43470(name)); this.server = server; this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }
    public UUID method_5667() { return uuid; }
    public class_2985 method_14236() { return advancementTracker == null ? advancementTracker = new class_2985(server.method_3851()) : advancementTracker; }
}
