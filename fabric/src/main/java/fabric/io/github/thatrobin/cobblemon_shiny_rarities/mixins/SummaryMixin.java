/*
 * Redirects the blitk calls in Summary's render method. When the texture is the stock shiny icon,
 * the draw goes to CSRIcons instead. Any other texture is passed to the original blitk with its
 * arguments unchanged.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.api.gui.GuiUtilsKt;
import com.cobblemon.mod.common.client.gui.summary.Summary;
import com.cobblemon.mod.common.pokemon.Pokemon;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.client.CSRIcons;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Where the summary draws its stock shiny star, CSRIcons draws the star of the selected Pokémon's tier.
 */
@Mixin(value = Summary.class, remap = false)
public abstract class SummaryMixin {
    /**
     * Bound to Summary's own method, so the star follows whichever Pokémon the summary currently
     * shows.
     */
    @Shadow public abstract Pokemon getSelectedPokemon();

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lcom/cobblemon/mod/common/api/gui/GuiUtilsKt;blitk(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/util/Identifier;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;ZF)V"), remap = true)
    private void csr$drawShinyStar(class_4587 matrices, class_2960 texture, Number x, Number y, Number height, Number width, Number uOffset, Number vOffset,
                                   Number textureWidth, Number textureHeight, Number blitOffset, Number red, Number green, Number blue, Number alpha, boolean blend, float scale) {
        // The shiny icon is matched by identifier equality, and on a match blitk is not called at
        // all.
        if (texture.equals(Summary.Companion.getIconShinyResource())) {
            // Only x and y, as doubles, and width, as an int, reach CSRIcons. Height, UV offsets,
            // texture size, colour, alpha, blend and scale are dropped.
            CSRIcons.placeExtraShinyIcons(getSelectedPokemon(), matrices, x.doubleValue(), y.doubleValue(), width.intValue());
        } else {
            GuiUtilsKt.blitk(matrices, texture, x, y, height, width, uOffset, vOffset, textureWidth, textureHeight, blitOffset, red, green, blue, alpha, blend, scale);
        }
    }
}
