// Stand-in for Cobblemon's PokemonEntity (not the real mod): an entity carrying its Pokémon.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1297;
import net.minecraft.class_2561;

public class PokemonEntity extends class_1297 {
    private final Pokemon pokemon;
    public PokemonEntity(Pokemon pokemon, String name) { super(class_2561.method_43470(name)); this.pokemon = pokemon; }
    public Pokemon getPokemon() { return pokemon; }
}
