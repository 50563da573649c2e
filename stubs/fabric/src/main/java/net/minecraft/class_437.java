// Stand-in for Minecraft's Screen (not the real game).
package net.minecraft;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789 = 427;
    public int field_22790 = 240;
    protected class_437(class_2561 title) { this.field_22785 = title; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
}
