/*
 * Registers the shiny charm in the built-in item registry during static initialization and keeps
 * the returned holder; calling the empty init() loads the class and so triggers that registration.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.content;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.content.items.ShinyCharmItem;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class ModItems {
    public static Holder.Reference<Item> SHINY_CHARM = register("shiny_charm", new ShinyCharmItem(new Item.Properties()));

    /**
     * The returned reference is already bound to the registered item, so callers can use it
     * directly.
     */
    private static <T extends Item> Holder.Reference<Item> register(final String id, final T item) {
        return Registry.registerForHolder(
                BuiltInRegistries.ITEM,
                ModCommon.identifier(id),
                item
        );
    }

    public static void init() {

    }
}
