// Stand-in for Cobblemon's Summary screen (not the real mod): draws the stock shiny star for a shiny selected Pokémon.
package com.cobblemon.mod.common.client.gui.summary;

import com.cobblemon.mod.common.api.gui.GuiUtilsKt;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.gui.GuiGraphics;
import com.mojang.blaze3d.vertex.PoseStack;

public class Summary {
    public static final Companion Companion = new Companion();
    private final Pokemon selectedPokemon;
    public Summary(Pokemon selectedPokemon) { this.selectedPokemon = selectedPokemon; }
    public Pokemon getSelectedPokemon() { return selectedPokemon; }

    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // Draws only the shiny star; Cobblemon's summary screen also draws the rest of its
        // interface.
        if (selectedPokemon.getShiny()) GuiUtilsKt.blitk(new PoseStack(), Companion.getIconShinyResource(), 62.5, 33.5, 14, 14, 0, 0, 14, 14, 0, 1, 1, 1, 1, true, 0.5F);
    }

    public static final class Companion {
        public ResourceLocation getIconShinyResource() { return ResourceLocation.fromNamespaceAndPath("cobblemon", "textures/gui/summary/icon_shiny.png"); }
    }
}
