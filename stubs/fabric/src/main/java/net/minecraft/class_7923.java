// Stand-in for Minecraft's Registries (not the real game).
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_179<?>> field_47496 = new class_2378<>();
}
