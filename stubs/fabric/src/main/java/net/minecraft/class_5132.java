// Stand-in for Minecraft's DefaultAttributeContainer (not the real game): the attributes an entity type has.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_5132(List<class_6880<class_1320>> attributes) {
    public static class class_5133 {
        private final List<class_6880<class_1320>> attributes = new ArrayList<>();
        public class_5133 method_26866(class_6880<class_1320> attribute) { attributes.add(attribute); return this; }
        public class_5132 method_26867() { return new class_5132(List.copyOf(attributes)); }
    }
}
