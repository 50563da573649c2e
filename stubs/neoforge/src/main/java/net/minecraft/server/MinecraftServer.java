// Stand-in for Minecraft's MinecraftServer (not the real game): players, advancements and one level.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final List<ServerLevel> levels = List.of(new ServerLevel());
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public Iterable<ServerLevel> getAllLevels() { return levels; }
}
