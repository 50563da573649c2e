// Stand-in for Cobblemon's SpeciesFeatures (not the real mod): provider types by name, and the providers loaded from data/*/species_features.
package com.cobblemon.mod.common.api.pokemon.feature;

import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;
import com.cobblemon.mod.common.api.properties.CustomPokemonPropertyType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.launch.DataFiles;

public final class SpeciesFeatures {
    public static final SpeciesFeatures INSTANCE = new SpeciesFeatures();
    private final Map<String, Class<? extends SpeciesFeatureProvider<?>>> types = new HashMap<>();
    private final List<SpeciesFeatureProvider<?>> providers = new ArrayList<>();

    private SpeciesFeatures() {}
    public List<SpeciesFeatureProvider<?>> getProviders() { return providers; }
    public java.util.Set<String> typeNames() { return types.keySet(); }

    public void load() {
        CustomPokemonProperty.properties.removeAll(providers);
        providers.clear();
        DataFiles.find("species_features", List.of()).forEach((id, url) -> {
            JsonObject json = JsonParser.parseString(DataFiles.read(url)).getAsJsonObject();
            Class<? extends SpeciesFeatureProvider<?>> type = types.get(json.get("type").getAsString());
            if (type == null) throw new IllegalArgumentException("Unknown species feature type in " + id);
            SpeciesFeatureProvider<?> provider = new Gson().fromJson(json, type);
            providers.add(provider);
            if (provider instanceof CustomPokemonPropertyType<?> property) CustomPokemonProperty.register(property);
        });
    }
}
