/*
 * Creates the charm object while this class is statically initialized and passes it, with the
 * identifier "shiny_charm", to class_2378.method_47985 on class_7923.field_41178, keeping the
 * returned holder in SHINY_CHARM. Calling the empty init forces that static initialization to run.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.content;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.content.items.ShinyCharmItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModItems {

    public static class_6880.class_6883<class_1792> SHINY_CHARM = register("shiny_charm", new ShinyCharmItem(new class_1792.class_1793()));

    public static void init() {
    }

    private static <T extends class_1792> class_6880.class_6883<class_1792> register(String name, T item) {
        return class_2378.method_47985(class_7923.field_41178, ModCommon.identifier(name), item);
    }

}
