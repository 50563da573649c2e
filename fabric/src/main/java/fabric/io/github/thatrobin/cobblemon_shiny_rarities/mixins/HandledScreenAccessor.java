package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the container screen's left and top position to InventoryScreenMixin.
 */
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("x")
    int getX();

    @Accessor("y")
    int getY();
}
