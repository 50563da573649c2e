// Stand-in for Cobblemon's SpeciesFeatureProvider (not the real mod).
package com.cobblemon.mod.common.api.pokemon.feature;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;

public interface SpeciesFeatureProvider<T extends SpeciesFeature> {
    T invoke(Pokemon pokemon);
    T invoke(CompoundTag nbt);
    T invoke(JsonObject json);
    T get(Pokemon pokemon);
}
