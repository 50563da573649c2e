// Stand-in for Cobblemon's SynchronizedSpeciesFeatureProvider (not the real mod): a provider synced to clients.
package com.cobblemon.mod.common.api.pokemon.feature;

import net.minecraft.class_9129;

public interface SynchronizedSpeciesFeatureProvider<T extends SpeciesFeature> extends SpeciesFeatureProvider<T> {
    T invoke(class_9129 buf, String name);
    void saveToBuffer(class_9129 buf, boolean toClient);
    void loadFromBuffer(class_9129 buf);
}
