// Stand-in for Cobblemon's PokemonSpecies (not the real mod): the species registry, filled by the caller.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.HashMap;
import java.util.Map;

public final class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final Map<String, Species> byName = new HashMap<>();

    public void register(Species species) { byName.put(species.name(), species); }
    public Species getByName(String name) { return byName.get(name); }
}
