// Stand-in for Cobblemon's SpawnSnowstormEntityParticlePacket (not the real mod): keeps its effect id.
package com.cobblemon.mod.common.net.messages.client.effect;

import java.util.List;

import net.minecraft.class_2960;

public class SpawnSnowstormEntityParticlePacket {
    private final class_2960 effectId;
    private final int sourceEntityId;
    public SpawnSnowstormEntityParticlePacket(class_2960 effectId, int sourceEntityId, List<String> sourceLocators, Integer targetedEntityId, List<String> targetLocators) { this.effectId = effectId; this.sourceEntityId = sourceEntityId; }
    public class_2960 getEffectId() { return effectId; }
}
