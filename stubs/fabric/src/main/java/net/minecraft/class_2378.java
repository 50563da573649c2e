// Stand-in for Minecraft's Registry (not the real game): id -> value, with holder references.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    /**
     * Registries never freeze here, so late registration works, while Minecraft rejects additions
     * to a frozen registry.
     */
    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(value);
        if (registry.entries.putIfAbsent(id, reference) != null) throw new IllegalStateException("Duplicate registration " + id);
        return reference;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { method_47985(registry, id, value); return value; }
    public T get(class_2960 id) { class_6880.class_6883<T> reference = entries.get(id); return reference == null ? null : reference.comp_349(); }
    public Iterable<class_2960> ids() { return entries.keySet(); }
}
