// Stand-in for Minecraft's Minecraft client (not the real game): the client player and its font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final Font font = new Font();
    public static Minecraft getInstance() { return INSTANCE; }
}
