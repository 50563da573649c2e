// Stand-in for Cobblemon's StringSpeciesFeature (not the real mod): a named string value.
package com.cobblemon.mod.common.api.pokemon.feature;

import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;
import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;

public class StringSpeciesFeature implements SpeciesFeature, CustomPokemonProperty {
    private final String name;
    private String value;
    public StringSpeciesFeature(String name, String value) { this.name = name; this.value = value; }
    @Override public String getName() { return name; }
    public String getValue() { return value; }
    @Override public void saveToNBT(CompoundTag nbt) { nbt.putString(name, value); }
    public void loadFromNBT(CompoundTag nbt) { value = nbt.getString(name); }
    @Override public void saveToJSON(JsonObject json) { json.addProperty(name, value); }
    public void loadFromJSON(JsonObject json) { value = json.get(name).getAsString(); }
    public void saveToBuffer(RegistryFriendlyByteBuf buf, boolean toClient) { buf.writeUtf(value); }
    public void loadFromBuffer(RegistryFriendlyByteBuf buf) { value = buf.readUtf(); }
}
