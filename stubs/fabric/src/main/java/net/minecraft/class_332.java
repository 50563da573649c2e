// Stand-in for Minecraft's DrawContext (not the real game): prints each draw as a line and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void print(String line) { lines.add(line); System.out.println("[draw] " + line); }

    public static String texture(class_2960 id) {
        return (ClassLoader.getSystemResource("assets/" + id.method_12836() + "/" + id.method_12832()) == null ? "MISSING texture " : "texture ") + id;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        print(texture(texture) + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        List<String> strings = new ArrayList<>();
        for (class_2561 line : text) strings.add(line.getString());
        print("tooltip at " + x + "," + y + ": " + String.join(" / ", strings));
    }

    /**
     * Ignores colour and shadow and returns nothing, while Minecraft draws with them and returns
     * an int.
     */
    public void method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) { print("text at " + x + "," + y + ": " + text.text()); }
}
