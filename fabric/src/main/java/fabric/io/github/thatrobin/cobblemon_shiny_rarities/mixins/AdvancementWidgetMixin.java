/*
 * Adds a Pokédex-sorted, word-wrapped list of the names method_731 reports, headed by "Remaining
 * (N):", to the tooltip of this mod's advancement widgets. The HEAD injection swaps field_2705 for
 * an extended copy and the RETURN injection puts the original back, with csr$originalDescription
 * carrying it between them. Because both run on every drawTooltip call, the extension never
 * accumulates across frames.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_167;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_456;
import net.minecraft.class_5481;
import net.minecraft.class_8781;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_456.class, priority = 1001)
public class AdvancementWidgetMixin {

    @Shadow
    @Final
    private class_8781 field_46143;

    @Shadow
    @Nullable
    private class_167 field_2714;

    @Shadow
    @Final
    private class_310 field_2704;

    @Mutable
    @Shadow
    @Final
    private List<class_5481> field_2705;

    @Shadow
    @Final
    private int field_2715;

    /**
     * Holds field_2705 as it was before HEAD replaced it; it is non-null only between a replacing
     * HEAD call and its matching RETURN call.
     */
    @Unique
    private List<class_5481> csr$originalDescription;

    @Inject(method = "drawTooltip", at = @At("HEAD"))
    private void csr$injectRemainingPokemon(class_332 context, int originX, int originY, float alpha, int x, int y, CallbackInfo ci) {
        // Only widgets whose advancement id is in this mod's namespace get the list; all others
        // draw their tooltip untouched.
        class_2960 advId = this.field_46143.method_53649().comp_1919();

        if (!advId.method_12836().equals(ModCommon.MOD_ID)) return;

        // Skip the root tab and the charmed encounter advancement
        if (advId.method_12832().equals("root") || advId.method_12832().equals("charmed_encounter")) return;

        // Every early return leaves csr$originalDescription null, so the RETURN injection has
        // nothing to restore.
        if (this.field_2714 == null) return;

        // Compute remaining from the already-resolved progress
        Iterable<String> unobtained = this.field_2714.method_731();
        List<String> remaining = new ArrayList<>();
        // The names are copied into a list so they can be counted and sorted.
        for (String s : unobtained) remaining.add(s);

        // A fully completed advancement gets no extra section.
        if (remaining.isEmpty()) return;

        // Sorts by national Pokédex number, looked up by lowercased name. Names the lookup cannot
        // resolve get Integer.MAX_VALUE and sink to the end, keeping their order because List.sort
        // is stable.
        remaining.sort(Comparator.comparingInt(pokemonName -> {
            Species species = PokemonSpecies.INSTANCE.getByName(pokemonName.toLowerCase());
            return species != null ? species.getNationalPokedexNumber() : Integer.MAX_VALUE;
        }));

        csr$originalDescription = field_2705;

        // A copy is extended so the saved original stays unmodified for restoring.
        List<class_5481> extended = new ArrayList<>(this.field_2705);
        extended.add(class_5481.field_26385);
        extended.add(class_2561.method_43470("Remaining (" + remaining.size() + "):")
                .method_27692(class_124.field_1065).method_30937());

        // Rows wrap when their measured text width would exceed field_2715 minus 10 pixels.
        int maxWidth = this.field_2715 - 10;
        String separator = ", ";
        int separatorWidth = this.field_2704.field_1772.method_1727(separator);

        StringBuilder currentRow = new StringBuilder();
        int currentRowWidth = 0;
        for (String name : remaining) {
            int nameWidth = this.field_2704.field_1772.method_1727(name);
            // Greedy wrapping: the first name in a row is always accepted, even if it is wider
            // than maxWidth. For example, with maxWidth 90, separator width 4 and names 40, 40 and
            // 30 wide, the second name fits (40+4+40=84). The third would reach 118, so the row is
            // flushed and the third name starts the next row.
            if (currentRow.isEmpty()) {
                currentRow.append(name);
                currentRowWidth = nameWidth;
            } else if (currentRowWidth + separatorWidth + nameWidth <= maxWidth) {
                currentRow.append(separator).append(name);
                currentRowWidth += separatorWidth + nameWidth;
            } else {
                extended.add(class_2561.method_43470(currentRow.toString())
                        .method_27692(class_124.field_1080).method_30937());
                currentRow = new StringBuilder(name);
                currentRowWidth = nameWidth;
            }
        }
        // The loop flushes a row only when a name overflows it, so the final row is added here.
        if (!currentRow.isEmpty()) {
            extended.add(class_2561.method_43470(currentRow.toString())
                    .method_27692(class_124.field_1080).method_30937());
        }

        // field_2705 is final in the target class; @Mutable on the shadow permits this
        // reassignment.
        this.field_2705 = extended;
    }

    @Inject(method = "drawTooltip", at = @At("RETURN"))
    private void csr$restoreDescription(class_332 context, int originX, int originY, float alpha, int x, int y, CallbackInfo ci) {
        // The null check skips restoring when HEAD returned early. Clearing the field afterwards
        // stops a stale list from being restored on a later call.
        if (this.csr$originalDescription != null) {
            this.field_2705 = this.csr$originalDescription;
            this.csr$originalDescription = null;
        }
    }
}
