// Stand-in for Cobblemon's PokedexDataChangedEvent (not the real mod): which player's Pokédex changed.
package com.cobblemon.mod.common.api.events.pokemon;

import java.util.UUID;

public class PokedexDataChangedEvent {
    public static class Post {
        private final UUID playerUUID;
        public Post(UUID playerUUID) { this.playerUUID = playerUUID; }
        public UUID getPlayerUUID() { return playerUUID; }
    }
}
