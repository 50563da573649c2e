// Stand-in for Minecraft's LocalPlayer (not the real game): reads the server player's synced attributes.
package net.minecraft.client.player;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final ServerPlayer synced;
    public LocalPlayer(ServerPlayer synced) { super(synced.getName()); this.synced = synced; }
    @Override public AttributeInstance getAttribute(Holder<Attribute> attribute) { return synced.getAttribute(attribute); }
}
