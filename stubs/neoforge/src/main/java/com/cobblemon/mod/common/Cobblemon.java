// Stand-in for Cobblemon's main object (not the real mod): config and per-player Pokédex data.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.pokedex.PokedexManager;
import com.cobblemon.mod.common.config.CobblemonConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    public static CobblemonConfig config = new CobblemonConfig();
    private final PlayerDataManager playerDataManager = new PlayerDataManager();
    public PlayerDataManager getPlayerDataManager() { return playerDataManager; }

    public static final class PlayerDataManager {
        private final Map<UUID, PokedexManager> pokedex = new HashMap<>();
        /**
         * An empty in-memory Pokédex per UUID; Cobblemon loads and saves player Pokédex data.
         */
        public PokedexManager getPokedexData(ServerPlayer player) { return pokedex.computeIfAbsent(player.getUUID(), PokedexManager::new); }
    }
}
