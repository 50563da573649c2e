// Stand-in for Minecraft's EntityType (not the real game): the player type and its default attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    public static final Map<EntityType<?>, List<Holder<Attribute>>> DEFAULT_ATTRIBUTES = new HashMap<>();
    public List<Holder<Attribute>> attributes() { return DEFAULT_ATTRIBUTES.computeIfAbsent(this, t -> new ArrayList<>()); }
}
