// Stand-in for Cobblemon's GuiUtils blitk (not the real mod): prints the texture it draws.
package com.cobblemon.mod.common.api.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.gui.GuiGraphics;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public final class GuiUtilsKt {
    public static final List<String> DRAWN = new ArrayList<>();

    public static void blitk(PoseStack matrixStack, ResourceLocation texture, Number x, Number y, Number height, Number width, Number uOffset, Number vOffset,
                             Number textureWidth, Number textureHeight, Number blitOffset, Number red, Number green, Number blue, Number alpha, boolean blend, float scale) {
        // Draws nothing and records only texture and position; Cobblemon's blitk renders it.
        String line = GuiGraphics.texture(texture) + " at " + x + "," + y;
        DRAWN.add(line);
        System.out.println("[blitk] " + line);
    }
}
