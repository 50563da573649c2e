// Stand-in for Minecraft's AdvancementDisplay (not the real game).
package net.minecraft;

public record class_185(class_2561 title, class_2561 description) {}
