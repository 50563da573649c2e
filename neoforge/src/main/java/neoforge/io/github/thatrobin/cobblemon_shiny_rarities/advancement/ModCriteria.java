/*
 * Registers the mod's Pokédex completion trigger in the game's trigger-type registry and keeps the
 * registered instance in POKEDEX_COMPLETION so other code can fire it.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.advancement;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.advancement.criterion.PokedexCompletionCriterion;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ModCriteria {
    public static final PokedexCompletionCriterion POKEDEX_COMPLETION = register(
        "pokedex_completion",
        new PokedexCompletionCriterion()
    );

    /**
     * Calling this forces class initialization, which runs the registration in the static field
     * above; the method itself does nothing more.
     */
    public static void init() {
        // Criteria are registered via static initialization
    }

    private static <T extends CriterionTrigger<?>> T register(String name, T criterion) {
        return Registry.register(BuiltInRegistries.TRIGGER_TYPES, ModCommon.identifier(name), criterion);
    }
}
