// Stand-in for Minecraft's Registry (not the real game): id -> value, with holder references.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Never frozen, so registration works at any time, unlike vanilla registries, which reject
 * additions after freezing.
 */
public final class Registry<T> {
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        Holder.Reference<T> reference = new Holder.Reference<>(value);
        if (registry.entries.putIfAbsent(id, reference) != null) throw new IllegalStateException("Duplicate registration " + id);
        return reference;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { registerForHolder(registry, id, value); return value; }
    public T get(ResourceLocation id) { Holder.Reference<T> reference = entries.get(id); return reference == null ? null : reference.value(); }
    public Iterable<ResourceLocation> keySet() { return entries.keySet(); }
}
