// Stand-in for Minecraft's Screen (not the real game).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    /**
     * Fixed; vanilla sets size from the window.
     */
    public int width = 427;
    public int height = 240;
    protected Screen(Component title) { this.title = title; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
