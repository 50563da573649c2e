// Stand-in for Cobblemon's SynchronizedSpeciesFeatureProvider (not the real mod): a provider synced to clients.
package com.cobblemon.mod.common.api.pokemon.feature;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface SynchronizedSpeciesFeatureProvider<T extends SpeciesFeature> extends SpeciesFeatureProvider<T> {
    T invoke(RegistryFriendlyByteBuf buf, String name);
    void saveToBuffer(RegistryFriendlyByteBuf buf, boolean toClient);
    void loadFromBuffer(RegistryFriendlyByteBuf buf);
}
