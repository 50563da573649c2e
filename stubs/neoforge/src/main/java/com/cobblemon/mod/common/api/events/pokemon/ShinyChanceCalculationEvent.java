// Stand-in for Cobblemon's ShinyChanceCalculationEvent (not the real mod): folds the modification functions over the base rate.
package com.cobblemon.mod.common.api.events.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

import net.minecraft.server.level.ServerPlayer;

public class ShinyChanceCalculationEvent {
    private final float baseChance;
    private final Pokemon pokemon;
    private final List<Function3<Float, ServerPlayer, Pokemon, Float>> functions = new ArrayList<>();
    public ShinyChanceCalculationEvent(float baseChance, Pokemon pokemon) { this.baseChance = baseChance; this.pokemon = pokemon; }
    public void addModificationFunction(Function3<Float, ServerPlayer, Pokemon, Float> function) { functions.add(function); }

    public float calculate(ServerPlayer player) {
        float chance = baseChance;
        for (var function : functions) chance = function.invoke(chance, player, pokemon);
        return chance;
    }
}
