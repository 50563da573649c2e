/*
 * Draws a small stats icon on the player inventory screen and, while the cursor is over it, a
 * tooltip with the player's shiny odds. Injected at the tail of render, so both draw over the
 * screen's own contents.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import java.util.LinkedList;
import java.util.List;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute.ShinyChanceAttribute;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public class InventoryScreenMixin extends Screen {

    private static final ResourceLocation ICON = ModCommon.identifier("textures/gui/icon.png");
    private static final ResourceLocation ICON_HOVERED = ModCommon.identifier("textures/gui/icon_hovered.png");
    private static final int ICON_SIZE = 10;
    /**
     * Present only so the class compiles as a Screen subclass; mixin classes are not instantiated.
     */
    protected InventoryScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("TAIL"))
    private void renderCustomIcon(GuiGraphics context, int mouseX, int mouseY, float delta, CallbackInfo ci) {

        HandledScreenAccessor screen = (HandledScreenAccessor) this;

        // The icon sits at a fixed offset of 64 and 9 pixels from the accessor's x and y.
        int playerX = screen.getX() + 64;
        int playerY = screen.getY() + 9;

        if (isHovering(mouseX, mouseY, playerX, playerY, ICON_SIZE, ICON_SIZE)) {
            drawIcon(context, ICON_HOVERED, playerX, playerY);
        } else {
            drawIcon(context, ICON, playerX, playerY);
        }

        if (isHovering(mouseX, mouseY, playerX, playerY, ICON_SIZE, ICON_SIZE)) {
            List<Component> statTooltip = new LinkedList<>();
            statTooltip.add(Component.translatable("tooltip.cobblemon_shiny_rarities.stats.title").withStyle(ChatFormatting.UNDERLINE));

            if (Minecraft.getInstance().player != null) {
                // Shiny odds shown as "1 / N"
                AttributeInstance shinyOddsAttribute = Minecraft.getInstance().player.getAttribute(CSRAttributes.SHINY_ODDS);
                // When the player has no shiny-odds attribute, the tooltip shows only its title
                // line.
                if (shinyOddsAttribute != null) {
                    // N is the attribute's maximum divided by the player's current value,
                    // truncated: a maximum of 1000 and a value of 3 give 333.33, shown as 333; a
                    // value of 0 gives infinity, which the int cast turns into Integer.MAX_VALUE.
                    double denominator = ((ShinyChanceAttribute) CSRAttributes.SHINY_ODDS.value()).getMaxValue() / shinyOddsAttribute.getValue();

                    statTooltip.add(Component.translatable("tooltip.cobblemon_shiny_rarities.stats.shiny_odds").append(
                            Component.literal(": 1 / " + (int) denominator).withStyle(ChatFormatting.YELLOW)
                    ));
                }
            }

            context.renderComponentTooltip(Minecraft.getInstance().font, statTooltip, mouseX, mouseY);
        }
    }

    /**
     * Draws the whole 10×10 texture at 1:1 scale, with UVs starting at its top-left corner.
     */
    private void drawIcon(GuiGraphics drawContext, ResourceLocation texture, int x, int y) {
        drawContext.blit(texture, x, y, 0.0F, 0.0F, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
    }

    /**
     * Bounds are inclusive at both ends, so the hit area spans 11 px: with x = 100, mouseX values
     * 100 through 110 all count.
     */
    private boolean isHovering(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}
