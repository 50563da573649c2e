// Stand-in for Minecraft's Item (not the real game): carries its attribute modifiers.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Keeps only the attribute modifiers from Properties; this stub models no other item data.
 */
public class Item {
    private final ItemAttributeModifiers attributeModifiers;
    public Item(Properties properties) { this.attributeModifiers = properties.attributeModifiers; }
    public ItemAttributeModifiers attributeModifiers() { return attributeModifiers; }

    public static class Properties {
        private ItemAttributeModifiers attributeModifiers = new ItemAttributeModifiers(List.of());
        public Properties attributes(ItemAttributeModifiers modifiers) { this.attributeModifiers = modifiers; return this; }
    }
}
