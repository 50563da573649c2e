// Stand-in for Minecraft's PlayerEntity (not the real game).
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_2561 name) { super(name, class_1299.DEFAULT_ATTRIBUTES.getOrDefault(class_1299.field_6097, method_26956().method_26867())); }
    public static class_5132.class_5133 method_26956() { return new class_5132.class_5133(); }
}
