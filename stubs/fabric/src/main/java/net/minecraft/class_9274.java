// Stand-in for Minecraft's AttributeModifierSlot (not the real game): only ANY, which covers every slot.
package net.minecraft;

public enum class_9274 { field_49216 }
