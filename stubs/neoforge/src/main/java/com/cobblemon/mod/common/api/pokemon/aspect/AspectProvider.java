// Stand-in for Cobblemon's AspectProvider (not the real mod).
package com.cobblemon.mod.common.api.pokemon.aspect;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Set;

public interface AspectProvider {
    Set<String> provide(Pokemon pokemon);
    Set<String> provide(PokemonProperties properties);
}
