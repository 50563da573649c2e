// Stand-in for Minecraft's AdvancementWidget (not the real game): draws its description as the hover tooltip.
package net.minecraft.client.gui.screens.advancements;

import java.util.List;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.FormattedCharSequence;

public class AdvancementWidget {
    private final AdvancementNode advancementNode;
    private AdvancementProgress progress;
    private final Minecraft minecraft;
    private final List<FormattedCharSequence> description;
    private final int width;

    public AdvancementWidget(Minecraft minecraft, AdvancementNode node, AdvancementProgress progress, int width) {
        this.minecraft = minecraft;
        this.advancementNode = node;
        this.progress = progress;
        this.width = width;
        this.description = List.of(node.holder().value().display().map(d -> new FormattedCharSequence(d.description().getString())).orElse(FormattedCharSequence.EMPTY));
    }

    /**
     * Draws only the unwrapped description text; vanilla also draws the title, frame and progress,
     * and wraps the description to the width.
     */
    public void drawHover(GuiGraphics graphics, int x, int y, float fade, int width, int height) {
        for (FormattedCharSequence line : description) graphics.drawString(minecraft.font, line, x, y, -1, false);
    }
}
