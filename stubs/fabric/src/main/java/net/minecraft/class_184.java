// Stand-in for Minecraft's CriterionConditions (not the real game).
package net.minecraft;

public interface class_184 {}
