// Stand-in for Minecraft's ContextAwarePredicate (not the real game).
package net.minecraft.advancements.critereon;

public class ContextAwarePredicate {}
