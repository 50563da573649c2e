// Stand-in for Cobblemon's SpeciesFeatureProvider (not the real mod).
package com.cobblemon.mod.common.api.pokemon.feature;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonObject;

import net.minecraft.class_2487;

public interface SpeciesFeatureProvider<T extends SpeciesFeature> {
    T invoke(Pokemon pokemon);
    T invoke(class_2487 nbt);
    T invoke(JsonObject json);
    T get(Pokemon pokemon);
}
