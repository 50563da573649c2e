// Stand-in for Cobblemon's PokedexManager (not the real mod): knowledge per species; a change posts POKEDEX_DATA_CHANGED_POST.
package com.cobblemon.mod.common.api.pokedex;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.PokedexDataChangedEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class PokedexManager {
    private final UUID playerUUID;
    private final Map<ResourceLocation, PokedexEntryProgress> knowledge = new HashMap<>();
    public PokedexManager(UUID playerUUID) { this.playerUUID = playerUUID; }
    public PokedexEntryProgress getHighestKnowledgeForSpecies(ResourceLocation species) { return knowledge.getOrDefault(species, PokedexEntryProgress.NONE); }

    public void setKnowledge(ResourceLocation species, PokedexEntryProgress progress) {
        knowledge.put(species, progress);
        CobblemonEvents.POKEDEX_DATA_CHANGED_POST.post(new PokedexDataChangedEvent.Post(playerUUID));
    }
}
