// Stand-in for Minecraft's Formatting (not the real game).
package net.minecraft;

public enum class_124 { field_1065, field_1080, field_1073, field_1054 }
