/*
 * Gives every charm instance one attribute modifier on CSRAttributes.SHINY_ODDS, keyed by
 * BASE_SHINY_RARITY_ID, with value 0.5, operation class_1322.class_1323.field_6331 and slot group
 * class_9274.field_49216.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.content.items;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

public class ShinyCharmItem extends class_1792 {

    public static final class_2960 BASE_SHINY_RARITY_ID = ModCommon.identifier("base_shiny_rarity");

    public ShinyCharmItem(class_1792.class_1793 settings) {
        // createAttributes must be static because it runs inside the super call, before the
        // instance exists; its result is attached to the passed settings through method_57348.
        super(settings.method_57348(createAttributes()));
    }

    public static class_9285 createAttributes() {
        return class_9285.method_57480()
                .method_57487(
                        CSRAttributes.SHINY_ODDS,
                        new class_1322(BASE_SHINY_RARITY_ID, 0.5D, class_1322.class_1323.field_6331),
                        class_9274.field_49216
                )
                .method_57486();
    }
}
