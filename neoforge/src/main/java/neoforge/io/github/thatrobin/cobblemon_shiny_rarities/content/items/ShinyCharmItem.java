/*
 * Defines the shiny charm, an item whose default attribute modifiers raise the shiny-odds
 * attribute of whoever carries it in an equipment slot.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.content.items;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ShinyCharmItem extends Item {
    /**
     * Id of the charm's single modifier on the shiny-odds attribute.
     */
    public static final ResourceLocation BASE_SHINY_RARITY_ID = ModCommon.identifier("base_shiny_rarity");

    public ShinyCharmItem(Properties settings) {
        super(settings.attributes(createAttributes()));
    }

    /**
     * Adds one modifier that applies in any equipment slot; ADD_MULTIPLIED_TOTAL multiplies the
     * final value by 1.5, so a shiny-odds value of 2 becomes 3.
     */
    public static ItemAttributeModifiers createAttributes() {
        return ItemAttributeModifiers.builder()
                .add(
                        CSRAttributes.SHINY_ODDS,
                        new AttributeModifier(BASE_SHINY_RARITY_ID, 0.5d, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL),
                        EquipmentSlotGroup.ANY
                )
                .build();
    }
}
