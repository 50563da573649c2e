/*
 * Creates and registers the shiny odds attribute with base value 1.0 when the class is first
 * loaded; init is empty and only serves to trigger that loading.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute;

import java.util.function.BiFunction;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class CSRAttributes {

    public static Holder.Reference<Attribute> SHINY_ODDS = register("shiny_odds", 1.0, ShinyChanceAttribute::new);

    public static void init() {
    }

    /**
     * Builds the attribute through the given constructor, marks it syncable, and registers it in
     * the built-in attribute registry under the mod namespace, returning its holder.
     */
    private static <T extends Attribute> Holder.Reference<Attribute> register(String name, double base, BiFunction<String, Double, T> function) {
        Attribute attribute = function.apply(name, base).setSyncable(true);
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ModCommon.identifier(name), attribute);
    }

}
