/*
 * Puts the Pokedex completion criterion in the game's criterion registry under the mod namespace
 * when the class loads. Calling init() is what loads the class.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.advancement;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.advancement.criterion.PokedexCompletionCriterion;

import net.minecraft.class_179;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ModCriteria {
    public static final PokedexCompletionCriterion POKEDEX_COMPLETION = register(
        "pokedex_completion",
        new PokedexCompletionCriterion()
    );
    
    public static void init() {
        // Criteria are registered via static initialization
    }
    
    /**
     * Returns the registered object itself, so the public field and the registry hold the same
     * instance.
     */
    private static <T extends class_179<?>> T register(String name, T criterion) {
        return class_2378.method_10230(class_7923.field_47496, ModCommon.identifier(name), criterion);
    }
}
