// Stand-in for Cobblemon's Pokemon (not the real mod): shininess, features from every loaded provider, aspects, NBT and JSON.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.aspect.AspectProvider;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeature;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatureProvider;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;

public class Pokemon {
    private boolean shiny;
    private List<SpeciesFeature> features = new ArrayList<>();
    private final Set<String> aspects = new HashSet<>();

    public Pokemon(boolean shiny) {
        this.shiny = shiny;
        for (SpeciesFeatureProvider<?> provider : SpeciesFeatures.INSTANCE.getProviders()) provider.invoke(this);
        updateAspects();
    }

    public boolean getShiny() { return shiny; }
    public Set<String> getAspects() { return aspects; }
    public List<SpeciesFeature> getFeatures() { return features; }
    public void setFeatures(List<SpeciesFeature> features) { this.features = features; }

    public SpeciesFeature getFeature(String name) {
        for (SpeciesFeature feature : features) if (feature.getName().equals(name)) return feature;
        return null;
    }

    public void updateAspects() {
        aspects.clear();
        for (SpeciesFeatureProvider<?> provider : SpeciesFeatures.INSTANCE.getProviders()) if (provider instanceof AspectProvider a) aspects.addAll(a.provide(this));
    }

    /**
     * Only feature data is written, not shininess; Cobblemon's Pokemon saves its full state,
     * species and stats included.
     */
    public CompoundTag saveToNBT() {
        CompoundTag nbt = new CompoundTag();
        for (SpeciesFeature feature : features) feature.saveToNBT(nbt);
        return nbt;
    }

    public JsonObject saveToJSON() {
        JsonObject json = new JsonObject();
        for (SpeciesFeature feature : features) feature.saveToJSON(json);
        return json;
    }

    /**
     * Shininess is taken from the argument, not read from the data as Cobblemon does, and only
     * features are restored.
     */
    public static Pokemon loadFromNBT(boolean shiny, CompoundTag nbt) { return load(shiny, p -> p.invoke(nbt)); }
    public static Pokemon loadFromJSON(boolean shiny, JsonObject json) { return load(shiny, p -> p.invoke(json)); }

    private static Pokemon load(boolean shiny, java.util.function.Function<SpeciesFeatureProvider<?>, SpeciesFeature> reader) {
        Pokemon pokemon = new Pokemon(shiny);
        pokemon.features = new ArrayList<>();
        for (SpeciesFeatureProvider<?> provider : SpeciesFeatures.INSTANCE.getProviders()) {
            SpeciesFeature feature = reader.apply(provider);
            if (feature != null) pokemon.features.add(feature);
        }
        pokemon.updateAspects();
        return pokemon;
    }
}
