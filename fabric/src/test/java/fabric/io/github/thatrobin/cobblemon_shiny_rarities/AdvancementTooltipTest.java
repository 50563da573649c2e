/*
 * Checks the text that an advancement widget draws for the volcanic, root and charmed_encounter
 * advancements. Setup registers two species with their dex numbers, loads the mod, and starts one
 * shared server with a terralith pack so that volcanic exists. Each test joins its own player.
 * draw renders the widget twice into fresh contexts, so every expectation also checks that the
 * text is rebuilt the same way on each draw.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_167;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_456;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.launch.FabricLaunch;

class AdvancementTooltipTest {
    private static class_2989 loader;

    @BeforeAll
    static void join(@TempDir Path datapack) throws Exception {
        // Only charmander (4) and slugma (218) are registered. magmar has no entry, and the
        // expected tooltip lists it after both of them.
        PokemonSpecies.INSTANCE.register(new Species("charmander", 4));
        PokemonSpecies.INSTANCE.register(new Species("slugma", 218));
        FabricLaunch.loadMod();
        loader = FabricLaunch.startServer(AdvancementTest.biome(datapack, "terralith")).method_3851();
    }

    private static List<String> draw(class_3222 player, String path, int width) {
        // A null player gives null progress, which is the unknown-progress case.
        class_167 progress = player == null ? null : player.method_14236().method_12882(loader.method_12896(ModCommon.identifier(path)));
        class_456 widget = new class_456(class_310.method_1551(), loader.node(ModCommon.identifier(path)), progress, width);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            class_332 context = new class_332();
            widget.method_2331(context, 0, 0, 1F, 0, 0);
            // Keeps only the text after the first ": " of each recorded line, dropping the drawing
            // prefix.
            context.lines.forEach(line -> lines.add(line.substring(line.indexOf(": ") + 2)));
        }
        return lines;
    }

    @Test
    void theTooltipListsTheRemainingPokemonInDexOrderWrappedToTheWidgetEachTimeItIsDrawn() {
        // One draw gives the title, a blank line, the count header, and then the remaining names
        // in dex order, wrapped at width 160. The advancement lists slugma first, yet charmander
        // (4) comes first here.
        List<String> once = List.of("Catch the Pokémon of the volcanoes", "", "Remaining (3):", "charmander, slugma", "magmar");
        List<String> twice = new ArrayList<>(once);
        twice.addAll(once);
        class_3222 player = FabricLaunch.join("Reader");
        assertEquals(twice, draw(player, "volcanic", 160));
        // At width 60 each name wraps onto its own line, at indices 3 to 5 of the first draw.
        assertEquals(List.of("charmander", "slugma", "magmar"), draw(player, "volcanic", 60).subList(3, 6));
    }

    @Test
    void noRemainingBlockForDoneRootCharmedEncounterOrUnknownProgress() {
        class_3222 player = FabricLaunch.join("Collector");
        // Two lines means one title line per draw and no remaining block.
        assertEquals(2, draw(player, "root", 160).size());
        assertEquals(2, draw(player, "charmed_encounter", 160).size());
        assertEquals(2, draw(null, "volcanic", 160).size());
        for (String species : List.of("slugma", "charmander", "magmar")) {
            Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player).setKnowledge(class_2960.method_60655("cobblemon", species), PokedexEntryProgress.CAUGHT);
        }
        // Once all three species are caught, the remaining block disappears and only the title is
        // drawn each time.
        assertEquals(List.of("Catch the Pokémon of the volcanoes", "Catch the Pokémon of the volcanoes"), draw(player, "volcanic", 160));
    }
}
