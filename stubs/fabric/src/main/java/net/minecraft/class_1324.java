// Stand-in for Minecraft's EntityAttributeInstance (not the real game): base, modifiers, then the attribute's clamp.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final List<class_1322> modifiers = new ArrayList<>();
    public class_1324(class_6880<class_1320> attribute) { this.attribute = attribute; }
    /**
     * Accepts a repeated modifier, while Minecraft throws when its id is already applied.
     */
    public void addModifier(class_1322 modifier) { modifiers.add(modifier); }
    public void removeModifier(class_1322 modifier) { modifiers.remove(modifier); }

    public double method_6194() {
        double base = attribute.comp_349().method_6169();
        for (class_1322 m : modifiers) if (m.operation() == class_1322.class_1323.field_6328) base += m.value();
        double value = base;
        for (class_1322 m : modifiers) if (m.operation() == class_1322.class_1323.field_6330) value += base * m.value();
        for (class_1322 m : modifiers) if (m.operation() == class_1322.class_1323.field_6331) value *= 1 + m.value();
        return attribute.comp_349().method_6165(value);
    }
}
