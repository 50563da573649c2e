// Stand-in for Cobblemon's SpeciesFeature (not the real mod).
package com.cobblemon.mod.common.api.pokemon.feature;

import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;

public interface SpeciesFeature {
    String getName();
    void saveToNBT(CompoundTag nbt);
    void saveToJSON(JsonObject json);
}
