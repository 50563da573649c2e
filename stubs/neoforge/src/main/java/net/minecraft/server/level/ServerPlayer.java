// Stand-in for Minecraft's ServerPlayer (not the real game).
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final UUID uuid;
    private PlayerAdvancements advancements;
    /**
     * The UUID comes from the name bytes, not from a game profile as in vanilla.
     */
    public ServerPlayer(MinecraftServer server, String name) { super(Component.literal(name)); this.server = server; this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }
    public UUID getUUID() { return uuid; }
    public PlayerAdvancements getAdvancements() { return advancements == null ? advancements = new PlayerAdvancements(server.getAdvancements()) : advancements; }
}
