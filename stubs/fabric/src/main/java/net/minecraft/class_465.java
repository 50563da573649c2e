// Stand-in for Minecraft's HandledScreen (not the real game): a container screen centred by its size.
package net.minecraft;

public class class_465 extends class_437 {
    protected int field_2776;
    protected int field_2800;
    public class_465(class_2561 title) { super(title); field_2776 = (field_22789 - 176) / 2; field_2800 = (field_22790 - 166) / 2; }
}
