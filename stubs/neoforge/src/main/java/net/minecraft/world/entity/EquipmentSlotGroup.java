// Stand-in for Minecraft's EquipmentSlotGroup (not the real game): only ANY, which covers every slot.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup { ANY }
