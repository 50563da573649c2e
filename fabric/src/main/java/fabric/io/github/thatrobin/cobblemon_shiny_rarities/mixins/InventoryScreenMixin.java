/*
 * After the screen renders, draws a 10-pixel icon at a fixed offset from the screen origin,
 * switching to a hovered texture under the mouse. While the icon is hovered, it shows a tooltip
 * with shiny odds derived from CSRAttributes.SHINY_ODDS. Injecting at TAIL draws the icon and
 * tooltip over everything the screen already drew. The position comes from HandledScreenAccessor,
 * so this instance must be castable to it at runtime or a ClassCastException is thrown.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute.ShinyChanceAttribute;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public class InventoryScreenMixin extends class_437 {
    private static final class_2960 ICON = ModCommon.identifier("textures/gui/icon.png");
    private static final class_2960 ICON_HOVERED = ModCommon.identifier("textures/gui/icon_hovered.png");
    private static final int ICON_SIZE = 10;

    /**
     * This constructor is needed only so the class compiles against its superclass.
     */
    protected InventoryScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "render", at=@At("TAIL"))
    private void renderCustomIcon(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        HandledScreenAccessor screen = (HandledScreenAccessor) this;
        // The offsets are relative to getX and getY, so the icon moves with the screen's origin.
        int playerX = screen.getX() + 64;
        int playerY = screen.getY() + 9;

        if (isHovering(mouseX, mouseY, playerX, playerY, ICON_SIZE, ICON_SIZE)) {
            drawIcon(context, ICON_HOVERED, playerX, playerY);
        } else {
            drawIcon(context, ICON, playerX, playerY);
        }

        if (isHovering(mouseX, mouseY, playerX, playerY, ICON_SIZE, ICON_SIZE)) {
            List<class_2561> statTooltip = new LinkedList<>();
            statTooltip.add(class_2561.method_43471("tooltip.cobblemon_shiny_rarities.stats.title").method_27692(class_124.field_1073));
            // If field_1724 is null, or method_5996 returns null, the tooltip still shows with
            // only its title.
            if (class_310.method_1551().field_1724 != null) {
                class_1324 shinyOddsAttribute = class_310.method_1551().field_1724.method_5996(CSRAttributes.SHINY_ODDS);
                if (shinyOddsAttribute != null) {
                    // The attribute's max value divided by the current value from method_6194
                    // gives the denominator, and the int cast truncates it. For example, a max of
                    // 8192 and a value of 2.5 give 3276.8, shown as "1 / 3276".
                    double denominator = ((ShinyChanceAttribute) CSRAttributes.SHINY_ODDS.comp_349()).getMaxValue() / shinyOddsAttribute.method_6194();
                    statTooltip.add(class_2561.method_43471("tooltip.cobblemon_shiny_rarities.stats.shiny_odds").method_10852(
                            class_2561.method_43470(": 1 / " + (int)denominator).method_27692(class_124.field_1054)
                    ));
                }
            }
            context.method_51434(class_310.method_1551().field_1772, statTooltip, mouseX, mouseY);
        }
    }

    private void drawIcon(class_332 drawContext, class_2960 texture, int x, int y) {
        drawContext.method_25290(texture, x, y, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
    }

    // Check if the mouse is over the icon
    private boolean isHovering(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Bounds are inclusive at both ends, so with x = 100 and width 10 the hover area spans 100
        // to 110, eleven pixels across.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}
