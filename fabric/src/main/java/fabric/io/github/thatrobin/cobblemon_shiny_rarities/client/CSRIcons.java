/*
 * Holds the rare and epic shiny textures and draws a star on a Pokemon's summary. The star's tier
 * comes from the Pokemon's aspects and is looked up in a list that starts with Cobblemon's
 * standard shiny icon.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.client;

import com.cobblemon.mod.common.api.gui.GuiUtilsKt;
import com.cobblemon.mod.common.client.gui.summary.Summary;
import com.cobblemon.mod.common.pokemon.Pokemon;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import org.jetbrains.annotations.NotNull;

public class CSRIcons {

    public static final class_2960 RARE_SHINY_BUTTON = ModCommon.identifier(
            "textures/gui/pokedex/rare_shiny_button.png");

    public static final class_2960 EPIC_SHINY_BUTTON = ModCommon.identifier(
            "textures/gui/pokedex/epic_shiny_button.png");

    private static final class_2960 RARE_SHINY_ICON = ModCommon.identifier(
            "textures/gui/summary/rare_shiny_icon.png");

    private static final class_2960 EPIC_SHINY_ICON = ModCommon.identifier(
            "textures/gui/summary/epic_shiny_icon.png");

    /**
     * Index is the star tier: 0 is Cobblemon's standard shiny icon, 1 rare, 2 epic.
     */
    private static final List<class_2960> STARS = List.of(Summary.Companion.getIconShinyResource(), RARE_SHINY_ICON, EPIC_SHINY_ICON);

    /**
     * Out-of-range tiers are clamped: a negative tier gives the standard icon and a tier past the
     * end gives the last icon, the epic one.
     */
    private static class_2960 getStar(int tier) {
        if(tier < 0) {
            return Summary.Companion.getIconShinyResource();
        }
        if (tier >= STARS.size()) {
            return STARS.getLast();
        }
        return STARS.get(tier);
    }

    public static void placeExtraShinyIcons(@NotNull Pokemon pokemon, class_4587 matrixStack, double x, double y,
                                            int regionSize) {
        // Pokemon that are not shiny get no icon; shiny ones without a rarity aspect keep tier 0.
        if (!pokemon.getShiny()) return;
        int shinyStars = 0;

        if (pokemon.getAspects().contains("shiny-state-rare")) {
            shinyStars = 1;
        }
        // Checked after rare, so a Pokemon carrying both aspects shows the epic star.
        if (pokemon.getAspects().contains("shiny-state-epic")) {
            shinyStars = 2;
        }
        // Draws the chosen star as a regionSize square whose corner is at (x, y).
        GuiUtilsKt.blitk(matrixStack, getStar(shinyStars), x, y, regionSize, regionSize, 0, 0, regionSize, regionSize,
                0, 1, 1, 1, 1, true, 0.5f);
    }
}
