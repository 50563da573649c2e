// Stand-in for Minecraft's Item (not the real game): carries its attribute modifiers.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final class_9285 attributeModifiers;
    public class_1792(class_1793 settings) { this.attributeModifiers = settings.attributeModifiers; }
    public class_9285 attributeModifiers() { return attributeModifiers; }

    public static class class_1793 {
        private class_9285 attributeModifiers = new class_9285(List.of());
        public class_1793 method_57348(class_9285 modifiers) { this.attributeModifiers = modifiers; return this; }
    }
}
