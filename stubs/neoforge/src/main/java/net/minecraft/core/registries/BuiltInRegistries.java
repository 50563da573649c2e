// Stand-in for Minecraft's BuiltInRegistries (not the real game).
package net.minecraft.core.registries;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>();
    /**
     * Unknown ids give null; vanilla's defaulted item registry gives air.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<CriterionTrigger<?>> TRIGGER_TYPES = new Registry<>();
}
