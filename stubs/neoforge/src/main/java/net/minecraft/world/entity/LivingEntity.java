// Stand-in for Minecraft's LivingEntity (not the real game): attributes, and the item in hand applying its modifiers.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private Item mainHand;

    public LivingEntity(Component name, List<Holder<Attribute>> attributes) { super(name); for (var a : attributes) this.attributes.put(a, new AttributeInstance(a)); }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    /**
     * Applies the item's modifiers at once; Minecraft applies equipment changes on a later tick.
     */
    public void setMainHand(Item item) {
        if (mainHand != null) for (var m : mainHand.attributeModifiers().modifiers()) if (attributes.containsKey(m.attribute())) attributes.get(m.attribute()).removeModifier(m.modifier());
        mainHand = item;
        if (item != null) for (var m : item.attributeModifiers().modifiers()) if (attributes.containsKey(m.attribute())) attributes.get(m.attribute()).addModifier(m.modifier());
    }
}
