// Stand-in for Minecraft's CriterionTriggerInstance (not the real game).
package net.minecraft.advancements;

public interface CriterionTriggerInstance {}
