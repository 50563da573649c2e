// Stand-in for Minecraft's AttributeInstance (not the real game): base, modifiers, then the attribute's clamp.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final List<AttributeModifier> modifiers = new ArrayList<>();
    public AttributeInstance(Holder<Attribute> attribute) { this.attribute = attribute; }
    /**
     * Accepts a repeated id; Minecraft throws IllegalArgumentException for an already applied id.
     */
    public void addModifier(AttributeModifier modifier) { modifiers.add(modifier); }
    /**
     * Removes an equal record; Minecraft removes by id.
     */
    public void removeModifier(AttributeModifier modifier) { modifiers.remove(modifier); }

    public double getValue() {
        double base = attribute.value().getDefaultValue();
        for (AttributeModifier m : modifiers) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + m.amount();
        return attribute.value().sanitizeValue(value);
    }
}
