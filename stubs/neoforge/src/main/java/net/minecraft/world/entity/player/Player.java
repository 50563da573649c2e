// Stand-in for Minecraft's Player (not the real game).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public Player(Component name) { super(name, EntityType.PLAYER.attributes()); }
}
