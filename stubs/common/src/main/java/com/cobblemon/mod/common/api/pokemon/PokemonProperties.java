// Stand-in for Cobblemon's PokemonProperties (not the real mod): "key=value" pairs resolved through the custom property types.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;
import com.cobblemon.mod.common.api.properties.CustomPokemonPropertyType;

import java.util.ArrayList;
import java.util.List;

public class PokemonProperties {
    private final List<CustomPokemonProperty> customProperties = new ArrayList<>();
    public List<CustomPokemonProperty> getCustomProperties() { return customProperties; }

    /**
     * Reads only registered custom keys, while Cobblemon's parse also reads built-in ones such as
     * species and level.
     */
    public static PokemonProperties parse(String text) {
        PokemonProperties properties = new PokemonProperties();
        for (String pair : text.trim().split("\\s+")) {
            String[] parts = pair.split("=", 2);
            for (CustomPokemonPropertyType<?> type : CustomPokemonProperty.properties) {
                for (String key : type.getKeys()) {
                    if (parts.length == 2 && key.equals(parts[0])) {
                        CustomPokemonProperty property = type.fromString(parts[1]);
                        if (property != null) properties.customProperties.add(property);
                    }
                }
            }
        }
        return properties;
    }
}
