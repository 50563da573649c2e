// Stand-in for Minecraft's AbstractContainerScreen (not the real game): a container screen centred by its size.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AbstractContainerScreen extends Screen {
    protected int leftPos;
    protected int topPos;
    public AbstractContainerScreen(Component title) { super(title); leftPos = (width - 176) / 2; topPos = (height - 166) / 2; }
}
