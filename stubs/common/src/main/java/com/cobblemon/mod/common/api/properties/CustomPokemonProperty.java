// Stand-in for Cobblemon's CustomPokemonProperty (not the real mod): the registered custom property types.
package com.cobblemon.mod.common.api.properties;

import java.util.ArrayList;
import java.util.List;

public interface CustomPokemonProperty {
    List<CustomPokemonPropertyType<?>> properties = new ArrayList<>();
    static void register(CustomPokemonPropertyType<?> type) { properties.add(type); }
}
