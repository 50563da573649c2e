// Stand-in for Minecraft's AbstractCriterion (not the real game): trigger grants the player's open criteria that pass.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    protected void method_22510(class_3222 player, Predicate<T> predicate) { player.method_14236().trigger(this, predicate); }

    public interface class_8788 extends class_184 {
        Optional<class_5258> comp_2029();
    }
}
