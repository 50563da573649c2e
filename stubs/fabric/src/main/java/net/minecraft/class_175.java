// Stand-in for Minecraft's AdvancementCriterion (not the real game).
package net.minecraft;

public record class_175<T extends class_184>(class_179<T> trigger, T conditions) {}
