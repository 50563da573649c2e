// Stand-in for Minecraft's ServerLevel (not the real game): entities by id.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class ServerLevel {
    private final Map<Integer, Entity> entities = new HashMap<>();
    public void addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); }
    public Entity getEntity(int id) { return entities.get(id); }
}
