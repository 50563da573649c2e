// Stand-in for Minecraft's Font (not the real game): six pixels a character.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return 6 * text.length(); }
}
