// Stand-in for Minecraft's OrderedText (not the real game).
package net.minecraft;

public record class_5481(String text) {
    public static final class_5481 field_26385 = new class_5481("");
}
