/*
 * Checks the hover tooltip that AdvancementWidget draws for the mod's advancements. A server with
 * a terralith biome is started once for the class, and draw renders one tooltip twice and collects
 * the text of every line. The assertions cover the title, a "Remaining (n):" block that lists
 * uncaught species, how that list wraps to the widget width, and the cases where the block is left
 * out.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.launch.NeoForgeLaunch;

class AdvancementTooltipTest {
    private static ServerAdvancementManager loader;

    /**
     * Registers charmander and slugma with dex numbers 4 and 218 before the mod loads and the
     * server starts. Magmar is not registered here, yet it still appears in the remaining list.
     */
    @BeforeAll
    static void join(@TempDir Path datapack) throws Exception {
        PokemonSpecies.INSTANCE.register(new Species("charmander", 4));
        PokemonSpecies.INSTANCE.register(new Species("slugma", 218));
        NeoForgeLaunch.loadMod();
        loader = NeoForgeLaunch.startServer(AdvancementTest.biome(datapack, "terralith")).getAdvancements();
    }

    /**
     * A null player gives null progress, which stands for unknown progress in the tests. Each of
     * the two draws uses a fresh GuiGraphics, so the result shows whether the output repeats. Each
     * line is cut after its first ": ", and a line without one loses only its first character,
     * because indexOf returns -1.
     */
    private static List<String> draw(ServerPlayer player, String path, int width) {
        AdvancementProgress progress = player == null ? null : player.getAdvancements().getOrStartProgress(loader.get(ModCommon.identifier(path)));
        AdvancementWidget widget = new AdvancementWidget(Minecraft.getInstance(), loader.node(ModCommon.identifier(path)), progress, width);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            GuiGraphics context = new GuiGraphics();
            widget.drawHover(context, 0, 0, 1F, 0, 0);
            context.lines.forEach(line -> lines.add(line.substring(line.indexOf(": ") + 2)));
        }
        return lines;
    }

    /**
     * At width 160 the list wraps into "charmander, slugma" and then "magmar". At width 60 each
     * name gets its own line, at items 3 to 5. Charmander (4) comes before slugma (218), and
     * magmar comes last.
     */
    @Test
    void theTooltipListsTheRemainingPokemonInDexOrderWrappedToTheWidgetEachTimeItIsDrawn() {
        List<String> once = List.of("Catch the Pokémon of the volcanoes", "", "Remaining (3):", "charmander, slugma", "magmar");
        List<String> twice = new ArrayList<>(once);
        twice.addAll(once);
        ServerPlayer player = NeoForgeLaunch.join("Reader");
        assertEquals(twice, draw(player, "volcanic", 160));
        assertEquals(List.of("charmander", "slugma", "magmar"), draw(player, "volcanic", 60).subList(3, 6));
    }

    /**
     * The result holds both draws, so a size of 2 means one line per draw: the title alone with no
     * remaining block. After all three species are caught, volcanic likewise draws only its title.
     */
    @Test
    void noRemainingBlockForDoneRootCharmedEncounterOrUnknownProgress() {
        ServerPlayer player = NeoForgeLaunch.join("Collector");
        assertEquals(2, draw(player, "root", 160).size());
        assertEquals(2, draw(player, "charmed_encounter", 160).size());
        assertEquals(2, draw(null, "volcanic", 160).size());
        for (String species : List.of("slugma", "charmander", "magmar")) {
            Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player).setKnowledge(ResourceLocation.fromNamespaceAndPath("cobblemon", species), PokedexEntryProgress.CAUGHT);
        }
        assertEquals(List.of("Catch the Pokémon of the volcanoes", "Catch the Pokémon of the volcanoes"), draw(player, "volcanic", 160));
    }
}
