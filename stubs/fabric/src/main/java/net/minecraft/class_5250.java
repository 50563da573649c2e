// Stand-in for Minecraft's MutableText (not the real game).
package net.minecraft;

public class class_5250 implements class_2561 {
    private String text;
    class_5250(String text) { this.text = text; }
    /**
     * Formatting is ignored; Minecraft applies it.
     */
    public class_5250 method_27692(class_124 formatting) { return this; }
    public class_5250 method_10852(class_2561 sibling) { text += sibling.getString(); return this; }
    public class_5481 method_30937() { return new class_5481(text); }
    @Override public String getString() { return text; }
}
