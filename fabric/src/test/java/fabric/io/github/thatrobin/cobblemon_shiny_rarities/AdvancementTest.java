/*
 * Tests the mod's advancements on a stubbed Fabric server. Biome datapacks under namespaces such
 * as terralith and wythers control which optional advancements load. Each test starts its own
 * server, looks advancements up by mod identifier through the server's loader, and drives criteria
 * by setting joined players' Pokédex knowledge. reset runs after every test and undoes the global
 * config and mod-list changes, so earlier tests cannot change what later tests load.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_2989;
import net.minecraft.class_3222;
import net.minecraft.class_8781;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.launch.FabricLaunch;

class AdvancementTest {
    /**
     * Being static, this directory is created once for the whole class, so every test writes its
     * packs into the same folder. Calling biome again for a namespace reuses and rewrites that
     * pack.
     */
    @TempDir
    static Path datapacks;

    @BeforeAll
    static void load() throws Exception {
        FabricLaunch.loadMod();
    }

    @AfterEach
    void reset() {
        // Restores the two shared settings that tests change. Without this, a test that disables
        // the charm or adds aether would change which advancements later tests load.
        CommonConfig.INSTANCE.getEnableShinyCharmValue().set(true);
        FabricLoader.getInstance().mods().removeAll(List.of("aether", "the_bumblezone"));
    }

    /**
     * Builds datapacks/<namespace>/data/<namespace>/worldgen/biome/test.json containing an empty
     * JSON object and returns the pack root. For example, terralith gives datapacks/terralith,
     * which the caller passes to startServer. AdvancementTooltipTest also uses this helper, which
     * is why it is not private.
     */
    static Path biome(Path datapacks, String namespace) throws Exception {
        Path pack = datapacks.resolve(namespace);
        Files.createDirectories(pack.resolve("data/" + namespace + "/worldgen/biome"));
        Files.writeString(pack.resolve("data/" + namespace + "/worldgen/biome/test.json"), "{}");
        return pack;
    }

    private static List<String> open(class_2985 tracker, class_2989 loader, String path) {
        List<String> open = new ArrayList<>();
        // Fetches this tracker's progress for the advancement at the given mod path and copies the
        // names from method_731 in their order. The assertions therefore check order as well as
        // content.
        tracker.method_12882(loader.method_12896(ModCommon.identifier(path))).method_731().forEach(open::add);
        return open;
    }

    private static void see(class_3222 player, String species, PokedexEntryProgress progress) {
        Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player).setKnowledge(class_2960.method_60655("cobblemon", species), progress);
    }

    @Test
    void catchingEachSpeciesGrantsItsCriterionUntilTheAdvancementIsDone() throws Exception {
        class_2989 loader = FabricLaunch.startServer(biome(datapacks, "terralith")).method_3851();
        class_3222 player = FabricLaunch.join("Catcher");
        class_2985 tracker = player.method_14236();
        // Only encountering slugma is not enough, so all three volcanic criteria stay open.
        see(player, "slugma", PokedexEntryProgress.ENCOUNTERED);
        assertEquals(List.of("slugma", "charmander", "magmar"), open(tracker, loader, "volcanic"));
        // After the encounter, volcanic is no longer among this player's open charmed_encounter
        // criteria.
        assertFalse(open(tracker, loader, "charmed_encounter").contains("volcanic"));
        assertEquals(List.of(), open(tracker, loader, "root"));
        // Each catch closes only that species' criterion, leaving magmar as the last one.
        see(player, "slugma", PokedexEntryProgress.CAUGHT);
        see(player, "charmander", PokedexEntryProgress.CAUGHT);
        assertEquals(List.of("magmar"), open(tracker, loader, "volcanic"));
        see(player, "magmar", PokedexEntryProgress.CAUGHT);
        // Catching the last remaining species makes method_740 report true for the whole
        // advancement.
        assertTrue(tracker.method_12882(loader.method_12896(ModCommon.identifier("volcanic"))).method_740());
        // The second player shows that grants are kept per player and that a single slugma catch
        // already removes volcanic from that player's open charmed_encounter criteria.
        class_3222 catcher = FabricLaunch.join("Catcher2");
        see(catcher, "slugma", PokedexEntryProgress.CAUGHT);
        assertFalse(open(catcher.method_14236(), loader, "charmed_encounter").contains("volcanic"));
    }

    @Test
    void nothingIsGrantedWhileTheCharmIsDisabledOrThePlayerIsOffline() throws Exception {
        class_2989 loader = FabricLaunch.startServer(biome(datapacks, "terralith")).method_3851();
        class_3222 player = FabricLaunch.join("Disabled");
        // The charm is switched off after the player joins, so the catch that follows must close
        // no criterion.
        CommonConfig.INSTANCE.getEnableShinyCharmValue().set(false);
        see(player, "slugma", PokedexEntryProgress.CAUGHT);
        assertEquals(List.of("slugma", "charmander", "magmar"), open(player.method_14236(), loader, "volcanic"));
        // This player is built directly and never joined. The test only requires that setting its
        // knowledge does not throw.
        see(new class_3222(FabricLaunch.server, "Offline"), "slugma", PokedexEntryProgress.CAUGHT);
    }

    @Test
    void joiningGrantsTheCharmedEncounterCriteriaOfContentThatIsMissing() throws Exception {
        // Both mod ids are present while the server loads, so the aether and bumblezone
        // advancements exist.
        FabricLoader.getInstance().mods().addAll(List.of("aether", "the_bumblezone"));
        class_2989 loader = FabricLaunch.startServer(biome(datapacks, "wythers")).method_3851();
        // the_bumblezone is removed after loading but before the join, so the join-time check
        // finds its content missing and grants that criterion. This is why bumblezone is absent
        // from the expected open list, while aether and the two wythers biome sets stay open.
        FabricLoader.getInstance().mods().remove("the_bumblezone");
        class_3222 player = FabricLaunch.join("Joiner");
        assertEquals(List.of("aether", "volcanic", "tropical_island"), open(player.method_14236(), loader, "charmed_encounter"));
    }

    @Test
    void loadingDropsOptionalAdvancementsWhoseContentIsMissing() throws Exception {
        // With no biome pack and no extra mods, none of the four optional advancements load, and
        // charmed_encounter is left with no open criteria.
        class_2989 loader = FabricLaunch.startServer().method_3851();
        for (String path : List.of("aether", "bumblezone", "volcanic", "tropical_island")) assertNull(loader.method_12896(ModCommon.identifier(path)));
        assertEquals(List.of(), open(FabricLaunch.join("Loader").method_14236(), loader, "charmed_encounter"));
        // terralith alone provides volcanic but not tropical_island, and ModPlatform's flags
        // match. The wythers pack below provides both.
        loader = FabricLaunch.startServer(biome(datapacks, "terralith")).method_3851();
        assertNotNull(loader.method_12896(ModCommon.identifier("volcanic")));
        assertNull(loader.method_12896(ModCommon.identifier("tropical_island")));
        assertTrue(ModPlatform.areVolcanicBiomesAvailable() && !ModPlatform.areTropicalIslandBiomesAvailable());
        loader = FabricLaunch.startServer(biome(datapacks, "wythers")).method_3851();
        assertNotNull(loader.method_12896(ModCommon.identifier("tropical_island")));
        assertTrue(ModPlatform.areVolcanicBiomesAvailable() && ModPlatform.areTropicalIslandBiomesAvailable());
    }

    @Test
    void aDisabledCharmTreeDropsOnlyTheModsAdvancements() {
        CommonConfig.INSTANCE.getEnableShinyCharmValue().set(false);
        class_2989 loader = FabricLaunch.startServer().method_3851();
        // Only other:kept survives, so disabling the charm removes advancements in the mod's
        // namespace and keeps those from any other namespace.
        assertEquals(List.of(class_2960.method_60655("other", "kept")), loader.nodes().stream().map(n -> n.method_53649().comp_1919()).toList());
    }

    @Test
    void theModsAdvancementsAreVisibleAndSentRightAfterJoining() {
        class_2989 loader = FabricLaunch.startServer().method_3851();
        class_2985 tracker = FabricLaunch.join("Viewer").method_14236();
        for (class_8781 node : loader.nodes()) {
            // Only nodes in the mod's namespace are checked. Each must be visible, already sent to
            // the client, and not yet done right after the join.
            if (!node.method_53649().comp_1919().method_12836().equals(ModCommon.MOD_ID)) continue;
            assertTrue(tracker.visible().contains(node.method_53649()));
            assertTrue(tracker.sentToClient().contains(node.method_53649().comp_1919()));
            assertFalse(tracker.method_12882(node.method_53649()).method_740());
        }
    }
}
