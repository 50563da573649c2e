// Stand-in for Minecraft's Holder (not the real game): a registered value and its id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();

    final class Reference<T> implements Holder<T> {
        private final ResourceLocation id;
        private final T value;
        Reference(ResourceLocation id, T value) { this.id = id; this.value = value; }
        public ResourceLocation id() { return id; }
        @Override public T value() { return value; }
    }
}
