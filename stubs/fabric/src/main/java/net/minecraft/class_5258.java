// Stand-in for Minecraft's LootContextPredicate (not the real game).
package net.minecraft;

public class class_5258 {}
