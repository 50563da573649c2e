// Stand-in for Minecraft's GuiGraphics (not the real game): prints each draw as a line and keeps it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void print(String line) { lines.add(line); System.out.println("[draw] " + line); }

    public static String texture(ResourceLocation id) {
        return (ClassLoader.getSystemResource("assets/" + id.getNamespace() + "/" + id.getPath()) == null ? "MISSING texture " : "texture ") + id;
    }

    /**
     * Draws nothing: it logs the texture, checking only that it is on the classpath, and ignores
     * u, v and texture size.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        print(texture(texture) + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void renderComponentTooltip(Font font, List<Component> text, int x, int y) {
        List<String> strings = new ArrayList<>();
        for (Component line : text) strings.add(line.getString());
        print("tooltip at " + x + "," + y + ": " + String.join(" / ", strings));
    }

    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { print("text at " + x + "," + y + ": " + text.text()); }
}
