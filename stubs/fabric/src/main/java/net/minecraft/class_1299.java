// Stand-in for Minecraft's EntityType (not the real game): the player type and its default attributes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>();
    public static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTES = new HashMap<>();
}
