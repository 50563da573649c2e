// Stand-in for Cobblemon's CustomPokemonPropertyType (not the real mod).
package com.cobblemon.mod.common.api.properties;

public interface CustomPokemonPropertyType<T extends CustomPokemonProperty> {
    Iterable<String> getKeys();
    T fromString(String value);
}
