// Stand-in for Cobblemon's GuiUtils blitk (not the real mod): prints the texture it draws.
package com.cobblemon.mod.common.api.gui;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import java.util.ArrayList;
import java.util.List;

public final class GuiUtilsKt {
    public static final List<String> DRAWN = new ArrayList<>();

    public static void blitk(class_4587 matrixStack, class_2960 texture, Number x, Number y, Number height, Number width, Number uOffset, Number vOffset,
                             Number textureWidth, Number textureHeight, Number blitOffset, Number red, Number green, Number blue, Number alpha, boolean blend, float scale) {
        // Draws nothing, unlike Cobblemon's blitk. It records the texture and position and drops
        // the size and colour.
        String line = class_332.texture(texture) + " at " + x + "," + y;
        DRAWN.add(line);
        System.out.println("[blitk] " + line);
    }
}
