/*
 * Registers the shiny odds attribute with base value 1 in the attribute registry and keeps its
 * holder in SHINY_ODDS, which ModCommon reads when dividing shiny chances. init() only loads the
 * class so that the registration runs.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import java.util.function.BiFunction;

import net.minecraft.class_1320;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class CSRAttributes {
    /**
     * A base of 1 leaves the shiny chance unchanged until something raises the attribute.
     */
    public static class_6880.class_6883<class_1320> SHINY_ODDS = register("shiny_odds", 1, (name, fallback) ->
            new ShinyChanceAttribute(name, fallback));

    public static void init() {
        // Calling this forces the static registrations above to run
    }

    /**
     * The factory receives the id as its name and the base value as its fallback; the attribute is
     * then registered under the namespaced id.
     */
    private static <T extends class_1320> class_6880.class_6883<class_1320> register(String id, double baseValue, BiFunction<String, Double, T> function) {
        class_1320 attribute = function.apply(id, baseValue)
                .method_26829(true);
        return class_2378.method_47985(class_7923.field_41190, ModCommon.identifier(id), attribute);
    }
}
