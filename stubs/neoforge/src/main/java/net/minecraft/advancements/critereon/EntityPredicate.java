// Stand-in for Minecraft's EntityPredicate (not the real game).
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

public class EntityPredicate {
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = json -> new ContextAwarePredicate();
}
