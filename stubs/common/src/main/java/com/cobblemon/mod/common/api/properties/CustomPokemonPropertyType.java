// Stand-in for Cobblemon's CustomPokemonPropertyType (not the real mod).
package com.cobblemon.mod.common.api.properties;

import java.util.Collection;

public interface CustomPokemonPropertyType<T extends CustomPokemonProperty> {
    Iterable<String> getKeys();
    boolean getNeedsKey();
    T fromString(String value);
    Collection<String> examples();
}
