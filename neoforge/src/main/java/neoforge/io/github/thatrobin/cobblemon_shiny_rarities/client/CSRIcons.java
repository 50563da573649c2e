/*
 * Draws a shiny-rarity star for a Pokémon and exposes the Pokédex button textures. The star is
 * chosen by an index into STARS: 0 is Cobblemon's normal shiny icon, 1 rare and 2 epic, with the
 * index derived from the Pokémon's aspects.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.client;

import com.cobblemon.mod.common.api.gui.GuiUtilsKt;
import com.cobblemon.mod.common.client.gui.summary.Summary;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CSRIcons {

    public static final ResourceLocation RARE_SHINY_BUTTON = ModCommon.identifier("textures/gui/pokedex/rare_shiny_button.png");
    public static final ResourceLocation EPIC_SHINY_BUTTON = ModCommon.identifier("textures/gui/pokedex/epic_shiny_button.png");

    private static final ResourceLocation RARE_SHINY_ICON = ModCommon.identifier("textures/gui/summary/rare_shiny_icon.png");
    private static final ResourceLocation EPIC_SHINY_ICON = ModCommon.identifier("textures/gui/summary/epic_shiny_icon.png");

    /**
     * Order matters: the position in this list is the quality value passed to getStar.
     */
    private static final List<ResourceLocation> STARS = List.of(Summary.Companion.getIconShinyResource(), RARE_SHINY_ICON, EPIC_SHINY_ICON);

    /**
     * Out-of-range values fall back instead of throwing: negatives give the plain shiny icon and
     * anything above 2 gives the epic one.
     */
    private static ResourceLocation getStar(int quality) {
        if (quality < 0)
            return Summary.Companion.getIconShinyResource();
        if (quality >= STARS.size())
            return STARS.getLast();
        return STARS.get(quality);
    }

    public static void placeExtraShinyIcons(@NotNull Pokemon pokemon, PoseStack matrices, double x, double y, int length) {
        // Non-shiny Pokémon draw nothing.
        if (pokemon.getShiny()) {
            int shinyKind = 0;
            if (pokemon.getAspects().contains("shiny-state-rare"))
                shinyKind = 1;

            // The epic check runs after the rare one, so a Pokémon carrying both aspects shows the
            // epic star.
            if (pokemon.getAspects().contains("shiny-state-epic"))
                shinyKind = 2;
            GuiUtilsKt.blitk(matrices, getStar(shinyKind), x, y, length, length, 0, 0, length, length, 0, 1, 1, 1, 1, true, 0.5f);

        }
    }

}
