// Stand-in for Minecraft's ChatFormatting (not the real game).
package net.minecraft;

public enum ChatFormatting { GOLD, GRAY, UNDERLINE, YELLOW }
