// Stand-in for Minecraft's DisplayInfo (not the real game).
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public record DisplayInfo(Component title, Component description) {}
