// Stand-in for Minecraft's CriterionTrigger (not the real game).
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    Codec<T> codec();
}
