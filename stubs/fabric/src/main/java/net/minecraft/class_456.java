// Stand-in for Minecraft's AdvancementWidget (not the real game): draws its description as the hover tooltip.
package net.minecraft;

import java.util.List;

public class class_456 {
    private final class_8781 field_46143;
    private class_167 field_2714;
    private final class_310 field_2704;
    private final List<class_5481> field_2705;
    private final int field_2715;

    public class_456(class_310 client, class_8781 node, class_167 progress, int width) {
        this.field_2704 = client;
        this.field_46143 = node;
        this.field_2714 = progress;
        this.field_2715 = width;
        // Keeps the description as one unwrapped line, while Minecraft wraps it to the widget
        // width.
        this.field_2705 = List.of(node.method_53649().comp_1920().display().map(d -> new class_5481(d.description().getString())).orElse(class_5481.field_26385));
    }

    public void method_2331(class_332 context, int originX, int originY, float alpha, int x, int y) {
        for (class_5481 line : field_2705) context.method_51430(field_2704.field_1772, line, x, y, -1, false);
    }
}
