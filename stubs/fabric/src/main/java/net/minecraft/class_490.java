// Stand-in for Minecraft's InventoryScreen (not the real game).
package net.minecraft;

public class class_490 extends class_465 {
    public class_490(class_1657 player) { super(class_2561.method_43470("Inventory")); }
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { context.print("inventory at " + field_2776 + "," + field_2800); }
}
