// Stand-in for Minecraft's MutableComponent (not the real game).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public class MutableComponent implements Component {
    private String text;
    MutableComponent(String text) { this.text = text; }
    /**
     * Formatting is dropped; vanilla adds it to the style.
     */
    public MutableComponent withStyle(ChatFormatting formatting) { return this; }
    public MutableComponent append(Component sibling) { text += sibling.getString(); return this; }
    public FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(text); }
    @Override public String getString() { return text; }
}
