// Stand-in for Cobblemon's PokemonClientDelegate (not the real mod): plays shiny effects by id.
package com.cobblemon.mod.common.client.entity;

import net.minecraft.class_1297;

import java.util.ArrayList;
import java.util.List;

public class PokemonClientDelegate {
    public final List<String> played = new ArrayList<>();
    private final class_1297 entity;
    public PokemonClientDelegate(class_1297 entity) { this.entity = entity; }
    public class_1297 getEntity() { return entity; }
    /**
     * Only records and logs the id, while Cobblemon spawns the particle effect on the entity.
     */
    public void playShinyEffect(String effect) {
        played.add(effect);
        System.out.println("[effect] " + (ClassLoader.getSystemResource("assets/cobblemon/bedrock/particles/" + effect.substring(effect.indexOf(':') + 1) + ".json") == null ? "MISSING " : "") + effect);
    }
}
