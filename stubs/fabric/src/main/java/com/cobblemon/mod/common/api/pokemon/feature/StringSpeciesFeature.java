// Stand-in for Cobblemon's StringSpeciesFeature (not the real mod): a named string value.
package com.cobblemon.mod.common.api.pokemon.feature;

import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;
import com.google.gson.JsonObject;

import net.minecraft.class_2487;
import net.minecraft.class_9129;

public class StringSpeciesFeature implements SpeciesFeature, CustomPokemonProperty {
    private final String name;
    private String value;
    public StringSpeciesFeature(String name, String value) { this.name = name; this.value = value; }
    @Override public String getName() { return name; }
    public String getValue() { return value; }
    @Override public void saveToNBT(class_2487 nbt) { nbt.method_10582(name, value); }
    public void loadFromNBT(class_2487 nbt) { value = nbt.method_10558(name); }
    @Override public void saveToJSON(JsonObject json) { json.addProperty(name, value); }
    public void loadFromJSON(JsonObject json) { value = json.get(name).getAsString(); }
    public void saveToBuffer(class_9129 buf, boolean toClient) { buf.method_10814(value); }
    public void loadFromBuffer(class_9129 buf) { value = buf.method_19772(); }
}
