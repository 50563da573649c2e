// Stand-in for DataFixerUpper's Codec (not the real library): decodes JSON into a value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;

    A decode(JsonElement json);

    default Codec<List<A>> listOf() {
        return json -> { List<A> list = new ArrayList<>(); json.getAsJsonArray().forEach(e -> list.add(decode(e))); return list; };
    }

    /**
     * Throws on a missing key, where DataFixerUpper's fieldOf gives an error DataResult.
     */
    default MapCodec<A> fieldOf(String name) {
        return object -> { if (!object.has(name)) throw new IllegalArgumentException("No key " + name); return decode(object.get(name)); };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) { return object -> Optional.ofNullable(object.get(name)).map(this::decode); }
    default MapCodec<A> optionalFieldOf(String name, A fallback) { return object -> object.has(name) ? decode(object.get(name)) : fallback; }
}
