// Stand-in for Cobblemon's SpawnSnowstormEntityParticlePacket (not the real mod): keeps its effect id.
package com.cobblemon.mod.common.net.messages.client.effect;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class SpawnSnowstormEntityParticlePacket {
    private final ResourceLocation effectId;
    private final int sourceEntityId;
    /**
     * Locators and target id are ignored here; Cobblemon's packet keeps them.
     */
    public SpawnSnowstormEntityParticlePacket(ResourceLocation effectId, int sourceEntityId, List<String> sourceLocators, Integer targetedEntityId, List<String> targetLocators) { this.effectId = effectId; this.sourceEntityId = sourceEntityId; }
    public ResourceLocation getEffectId() { return effectId; }
}
