/*
 * Exercises the mod's advancements from end to end. Each test starts a server through
 * NeoForgeLaunch, sometimes with a datapack that adds one biome, joins players and reads their
 * advancement progress. Pokédex knowledge is set directly through the player data manager, and the
 * assertions check which criteria stay open on volcanic, charmed_encounter and root. Which
 * optional advancements load depends on the biome namespace in the datapack and on the mod ids in
 * the mod list. The charm config flag and any added mod ids are restored after each test, so no
 * state carries over.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.ModList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.advancements.AdvancementNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.launch.NeoForgeLaunch;

class AdvancementTest {
    /**
     * One directory is shared by the whole class, and biome writes each pack into its own
     * subfolder named by the namespace, so terralith and wythers packs can sit side by side.
     */
    @TempDir
    static Path datapacks;

    /**
     * The mod is loaded once, but each test starts its own server.
     */
    @BeforeAll
    static void load() throws Exception {
        NeoForgeLaunch.loadMod();
    }

    /**
     * Puts back the defaults that single tests change: the charm flag returns to enabled and the
     * two mod ids added by the joining test are dropped, and removeAll does nothing when they are
     * absent.
     */
    @AfterEach
    void reset() {
        CommonConfig.INSTANCE.getEnableShinyCharmValue().set(true);
        ModList.get().mods().removeAll(List.of("aether", "the_bumblezone"));
    }

    /**
     * Creates an empty biome JSON and returns the pack root that startServer takes; for terralith
     * it writes terralith/data/terralith/worldgen/biome/test.json containing only an empty object.
     */
    static Path biome(Path datapacks, String namespace) throws Exception {
        Path pack = datapacks.resolve(namespace);
        Files.createDirectories(pack.resolve("data/" + namespace + "/worldgen/biome"));
        Files.writeString(pack.resolve("data/" + namespace + "/worldgen/biome/test.json"), "{}");
        return pack;
    }

    /**
     * Returns the unfinished criteria in the order getRemainingCriteria yields them, and the
     * assertions compare that order too; getOrStartProgress also works for a player with no
     * progress yet.
     */
    private static List<String> open(PlayerAdvancements tracker, ServerAdvancementManager loader, String path) {
        List<String> open = new ArrayList<>();
        tracker.getOrStartProgress(loader.get(ModCommon.identifier(path))).getRemainingCriteria().forEach(open::add);
        return open;
    }

    /**
     * Sets the knowledge for a cobblemon:<species> entry, which is the only input these tests use
     * to drive criteria.
     */
    private static void see(ServerPlayer player, String species, PokedexEntryProgress progress) {
        Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player).setKnowledge(ResourceLocation.fromNamespaceAndPath("cobblemon", species), progress);
    }

    /**
     * Merely encountering slugma leaves all three volcanic criteria open, and root has nothing
     * open. Catching slugma and charmander leaves magmar, and catching magmar completes volcanic.
     * Neither this player nor a second player who catches only slugma has the volcanic criterion
     * of charmed_encounter among the open ones.
     */
    @Test
    void catchingEachSpeciesGrantsItsCriterionUntilTheAdvancementIsDone() throws Exception {
        ServerAdvancementManager loader = NeoForgeLaunch.startServer(biome(datapacks, "terralith")).getAdvancements();
        ServerPlayer player = NeoForgeLaunch.join("Catcher");
        PlayerAdvancements tracker = player.getAdvancements();
        see(player, "slugma", PokedexEntryProgress.ENCOUNTERED);
        assertEquals(List.of("slugma", "charmander", "magmar"), open(tracker, loader, "volcanic"));
        assertFalse(open(tracker, loader, "charmed_encounter").contains("volcanic"));
        assertEquals(List.of(), open(tracker, loader, "root"));
        see(player, "slugma", PokedexEntryProgress.CAUGHT);
        see(player, "charmander", PokedexEntryProgress.CAUGHT);
        assertEquals(List.of("magmar"), open(tracker, loader, "volcanic"));
        see(player, "magmar", PokedexEntryProgress.CAUGHT);
        assertTrue(tracker.getOrStartProgress(loader.get(ModCommon.identifier("volcanic"))).isDone());
        ServerPlayer catcher = NeoForgeLaunch.join("Catcher2");
        see(catcher, "slugma", PokedexEntryProgress.CAUGHT);
        assertFalse(open(catcher.getAdvancements(), loader, "charmed_encounter").contains("volcanic"));
    }

    /**
     * With the charm disabled, catching slugma grants nothing and all three volcanic criteria stay
     * open. The final call sets knowledge for a player who never joined, and the test only
     * requires that this does not throw.
     */
    @Test
    void nothingIsGrantedWhileTheCharmIsDisabledOrThePlayerIsOffline() throws Exception {
        ServerAdvancementManager loader = NeoForgeLaunch.startServer(biome(datapacks, "terralith")).getAdvancements();
        ServerPlayer player = NeoForgeLaunch.join("Disabled");
        CommonConfig.INSTANCE.getEnableShinyCharmValue().set(false);
        see(player, "slugma", PokedexEntryProgress.CAUGHT);
        assertEquals(List.of("slugma", "charmander", "magmar"), open(player.getAdvancements(), loader, "volcanic"));
        see(new ServerPlayer(net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer(), "Offline"), "slugma", PokedexEntryProgress.CAUGHT);
    }

    /**
     * Both mod ids are present when the server starts, but the_bumblezone is removed before the
     * player joins. The bumblezone criterion is therefore missing from the open list, while
     * aether, volcanic and tropical_island stay open in that order.
     */
    @Test
    void joiningGrantsTheCharmedEncounterCriteriaOfContentThatIsMissing() throws Exception {
        ModList.get().mods().addAll(List.of("aether", "the_bumblezone"));
        ServerAdvancementManager loader = NeoForgeLaunch.startServer(biome(datapacks, "wythers")).getAdvancements();
        ModList.get().mods().remove("the_bumblezone");
        ServerPlayer player = NeoForgeLaunch.join("Joiner");
        assertEquals(List.of("aether", "volcanic", "tropical_island"), open(player.getAdvancements(), loader, "charmed_encounter"));
    }

    /**
     * Without a datapack none of the four optional advancements load, and charmed_encounter has no
     * open criteria. A terralith biome brings back only volcanic, and a wythers biome brings both
     * volcanic and tropical_island. The ModPlatform availability checks agree with each of these
     * states.
     */
    @Test
    void loadingDropsOptionalAdvancementsWhoseContentIsMissing() throws Exception {
        ServerAdvancementManager loader = NeoForgeLaunch.startServer().getAdvancements();
        for (String path : List.of("aether", "bumblezone", "volcanic", "tropical_island")) assertNull(loader.get(ModCommon.identifier(path)));
        assertEquals(List.of(), open(NeoForgeLaunch.join("Loader").getAdvancements(), loader, "charmed_encounter"));
        loader = NeoForgeLaunch.startServer(biome(datapacks, "terralith")).getAdvancements();
        assertNotNull(loader.get(ModCommon.identifier("volcanic")));
        assertNull(loader.get(ModCommon.identifier("tropical_island")));
        assertTrue(ModPlatform.areVolcanicBiomesAvailable() && !ModPlatform.areTropicalIslandBiomesAvailable());
        loader = NeoForgeLaunch.startServer(biome(datapacks, "wythers")).getAdvancements();
        assertNotNull(loader.get(ModCommon.identifier("tropical_island")));
        assertTrue(ModPlatform.areVolcanicBiomesAvailable() && ModPlatform.areTropicalIslandBiomesAvailable());
    }

    /**
     * With the charm disabled before loading, the only advancement left is other:kept, from
     * outside the mod's namespace.
     */
    @Test
    void aDisabledCharmTreeDropsOnlyTheModsAdvancements() {
        CommonConfig.INSTANCE.getEnableShinyCharmValue().set(false);
        ServerAdvancementManager loader = NeoForgeLaunch.startServer().getAdvancements();
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("other", "kept")), loader.nodes().stream().map(n -> n.holder().id()).toList());
    }

    /**
     * Every advancement in the mod's namespace must be visible and already sent to the client
     * right after joining, and none may start out done.
     */
    @Test
    void theModsAdvancementsAreVisibleAndSentRightAfterJoining() {
        ServerAdvancementManager loader = NeoForgeLaunch.startServer().getAdvancements();
        PlayerAdvancements tracker = NeoForgeLaunch.join("Viewer").getAdvancements();
        for (AdvancementNode node : loader.nodes()) {
            // Nodes from other namespaces, such as other:kept, are not checked.
            if (!node.holder().id().getNamespace().equals(ModCommon.MOD_ID)) continue;
            assertTrue(tracker.visible().contains(node.holder()));
            assertTrue(tracker.sentToClient().contains(node.holder().id()));
            assertFalse(tracker.getOrStartProgress(node.holder()).isDone());
        }
    }
}
