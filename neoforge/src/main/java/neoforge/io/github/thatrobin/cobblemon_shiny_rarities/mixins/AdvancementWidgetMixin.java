/*
 * Temporarily extends the hover text of this mod's advancements with the criteria still missing.
 * At the head of drawHover it saves the widget's description and swaps in a copy with a gold count
 * header and gray, width-wrapped rows of remaining names. At return it puts the saved list back.
 * The unique field carries the saved list between the two injections.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AdvancementWidget.class, priority = 1001)
public class AdvancementWidgetMixin {

    @Shadow @Final private AdvancementNode advancementNode;
    @Shadow @Nullable private AdvancementProgress progress;
    @Shadow @Final private Minecraft minecraft;

    @Mutable
    @Shadow @Final private List<FormattedCharSequence> description;

    @Shadow @Final private int width;

    @Unique private List<FormattedCharSequence> csr$originalDescription;

    @Inject(
            method = "drawHover(Lnet/minecraft/client/gui/GuiGraphics;IIFII)V",
            at = @At("HEAD")
    )
    private void csr$injectRemainingPokemon(GuiGraphics context, int originX, int originY, float alpha,
                                            int x, int y, CallbackInfo ci) {
        var advId = advancementNode.holder().id();
        if (!advId.getNamespace().equals(ModCommon.MOD_ID)) return;
        if (advId.getPath().equals("root") || advId.getPath().equals("charmed_encounter")) return;
        if (this.progress == null) return;

        var unobtained = this.progress.getRemainingCriteria();
        List<String> remaining = new ArrayList<>();
        for (String criterion : unobtained) {
            remaining.add(criterion);
        }
        // Returning here leaves the saved field null, so the return injection has nothing to
        // restore.
        if (remaining.isEmpty()) return;

        // Criterion names are looked up as lowercase species names and ordered by national Pokédex
        // number; names with no matching species get Integer.MAX_VALUE and sort last, keeping
        // their original relative order because List.sort is stable.
        remaining.sort(Comparator.comparingInt(criterionName -> {
            var species = PokemonSpecies.INSTANCE.getByName(criterionName.toLowerCase());
            return species != null ? species.getNationalPokedexNumber() : Integer.MAX_VALUE;
        }));

        // Saved so it can be restored; otherwise the next hover would copy the already extended
        // list and append the rows again.
        csr$originalDescription = this.description;

        List<FormattedCharSequence> extended = new ArrayList<>(this.description);
        extended.add(FormattedCharSequence.EMPTY);
        extended.add(Component.literal("Remaining (" + remaining.size() + "):")
                .withStyle(ChatFormatting.GOLD)
                .getVisualOrderText());

        // Rows are packed greedily: with a widget width of 200, maxWidth is 190, so a row at 170
        // px plus a 4 px separator and a 20 px name (194) is flushed and the name starts a new
        // row.
        int maxWidth = this.width - 10;
        String separator = ", ";
        int separatorWidth = minecraft.font.width(separator);
        StringBuilder currentRow = new StringBuilder();
        int currentRowWidth = 0;

        for (String name : remaining) {
            int nameWidth = minecraft.font.width(name);
            // The first name in a row is always accepted, so a name wider than maxWidth gets a row
            // of its own instead of being dropped.
            if (currentRow.isEmpty()) {
                currentRow.append(name);
                currentRowWidth = nameWidth;
            } else if (currentRowWidth + separatorWidth + nameWidth <= maxWidth) {
                currentRow.append(separator).append(name);
                currentRowWidth += separatorWidth + nameWidth;
            } else {
                extended.add(Component.literal(currentRow.toString())
                        .withStyle(ChatFormatting.GRAY)
                        .getVisualOrderText());
                currentRow = new StringBuilder(name);
                currentRowWidth = nameWidth;
            }
        }
        if (!currentRow.isEmpty()) {
            extended.add(Component.literal(currentRow.toString())
                    .withStyle(ChatFormatting.GRAY)
                    .getVisualOrderText());
        }

        this.description = extended;
    }

    @Inject(
            method = "drawHover(Lnet/minecraft/client/gui/GuiGraphics;IIFII)V",
            at = @At("RETURN")
    )
    private void csr$restoreDescription(GuiGraphics context, int originX, int originY, float alpha,
                                        int x, int y, CallbackInfo ci) {
        // The null check skips restoring when the head injection returned early, and clearing the
        // field keeps a later early return from restoring a stale list.
        if (csr$originalDescription != null) {
            this.description = csr$originalDescription;
            csr$originalDescription = null;
        }
    }
}
