// Stand-in for Minecraft's LivingEntity (not the real game): attributes, and the item in hand applying its modifiers.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private class_1792 mainHand;

    public class_1309(class_2561 name, class_5132 attributes) { super(name); for (var a : attributes.attributes()) this.attributes.put(a, new class_1324(a)); }
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    /**
     * Applies the modifiers at once, while Minecraft swaps equipment modifiers on the entity's
     * next tick.
     */
    public void setMainHand(class_1792 item) {
        if (mainHand != null) for (var m : mainHand.attributeModifiers().modifiers()) if (attributes.containsKey(m.attribute())) attributes.get(m.attribute()).removeModifier(m.modifier());
        mainHand = item;
        if (item != null) for (var m : item.attributeModifiers().modifiers()) if (attributes.containsKey(m.attribute())) attributes.get(m.attribute()).addModifier(m.modifier());
    }
}
