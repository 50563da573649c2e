// Stand-in for Cobblemon's SpeciesFeature (not the real mod).
package com.cobblemon.mod.common.api.pokemon.feature;

import com.google.gson.JsonObject;

import net.minecraft.class_2487;

public interface SpeciesFeature {
    String getName();
    void saveToNBT(class_2487 nbt);
    void saveToJSON(JsonObject json);
}
