// Stand-in for Minecraft's FormattedCharSequence (not the real game).
package net.minecraft.util;

public record FormattedCharSequence(String text) {
    public static final FormattedCharSequence EMPTY = new FormattedCharSequence("");
}
