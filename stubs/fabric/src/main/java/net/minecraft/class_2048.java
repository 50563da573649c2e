// Stand-in for Minecraft's EntityPredicate (not the real game).
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2048 {
    public static final Codec<class_5258> field_47250 = json -> new class_5258();
}
