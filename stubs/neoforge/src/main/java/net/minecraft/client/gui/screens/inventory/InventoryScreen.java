// Stand-in for Minecraft's InventoryScreen (not the real game).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends AbstractContainerScreen {
    public InventoryScreen(Player player) { super(Component.literal("Inventory")); }
    /**
     * Draws nothing but logs position; vanilla draws the inventory.
     */
    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.print("inventory at " + leftPos + "," + topPos); }
}
