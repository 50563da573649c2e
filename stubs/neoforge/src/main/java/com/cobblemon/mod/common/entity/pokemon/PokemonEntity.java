// Stand-in for Cobblemon's PokemonEntity (not the real mod): an entity carrying its Pokémon.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.world.entity.Entity;
import net.minecraft.network.chat.Component;

public class PokemonEntity extends Entity {
    private final Pokemon pokemon;
    public PokemonEntity(Pokemon pokemon, String name) { super(Component.literal(name)); this.pokemon = pokemon; }
    public Pokemon getPokemon() { return pokemon; }
}
