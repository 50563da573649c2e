// Stand-in for Cobblemon's PokemonClientDelegate (not the real mod): plays shiny effects by id.
package com.cobblemon.mod.common.client.entity;

import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class PokemonClientDelegate {
    public final List<String> played = new ArrayList<>();
    private final Entity entity;
    public PokemonClientDelegate(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
    /**
     * Only records and prints the id; Cobblemon spawns the particle effect.
     */
    public void playShinyEffect(String effect) {
        played.add(effect);
        System.out.println("[effect] " + (ClassLoader.getSystemResource("assets/cobblemon/bedrock/particles/" + effect.substring(effect.indexOf(':') + 1) + ".json") == null ? "MISSING " : "") + effect);
    }
}
