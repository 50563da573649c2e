/*
 * Checks how a shiny_state tier changes shiny visuals in three places: the client effect ids a
 * Pokémon's client delegate plays, the effect id a snowstorm particle packet carries for a spawned
 * entity, and the star the summary screen draws. The pokemon helper gives a Pokémon only the
 * shiny_state feature with the requested tier, then recomputes its aspects. One server is started
 * for the class, and spawn adds entities to its first world so packets can resolve them by id.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.api.gui.GuiUtilsKt;
import com.cobblemon.mod.common.api.pokemon.feature.StringSpeciesFeature;
import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.client.gui.summary.Summary;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.net.messages.client.effect.SpawnSnowstormEntityParticlePacket;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.launch.FabricLaunch;

class ShinyEffectsTest {
    @BeforeAll
    static void load() throws Exception {
        FabricLaunch.loadMod();
        FabricLaunch.startServer();
    }

    private static Pokemon pokemon(boolean shiny, String tier) {
        Pokemon pokemon = new Pokemon(shiny);
        pokemon.setFeatures(new ArrayList<>(List.of(new StringSpeciesFeature("shiny_state", tier))));
        // Aspects are recomputed after the features are replaced, so the tier's aspect is present
        // before any effect or texture lookup.
        pokemon.updateAspects();
        return pokemon;
    }

    private static List<String> play(String tier, String... effects) {
        PokemonClientDelegate delegate = new PokemonClientDelegate(new PokemonEntity(pokemon(true, tier), tier));
        for (String effect : effects) delegate.playShinyEffect(effect);
        // played records the ids the delegate actually played, after any tier substitution.
        return delegate.played;
    }

    private static String ring(String effect, int entityId) {
        return new SpawnSnowstormEntityParticlePacket(class_2960.method_60654(effect), entityId, List.of(), null, List.of()).getEffectId().toString();
    }

    private static int spawn(String tier) {
        PokemonEntity entity = new PokemonEntity(pokemon(true, tier), tier);
        // The entity goes into the first world the server iterates, and its id is what the packet
        // later resolves.
        FabricLaunch.server.method_3738().iterator().next().method_8649(entity);
        return entity.method_5628();
    }

    private static String star(boolean shiny, String tier) {
        // DRAWN is shared, so it is cleared first to keep only this render's draws.
        GuiUtilsKt.DRAWN.clear();
        new Summary(pokemon(shiny, tier)).method_25394(new class_332(), 0, 0, 0);
        return String.join("", GuiUtilsKt.DRAWN);
    }

    @Test
    void rareAndEpicShiniesPlayTheirOwnClientEffects() {
        // rare swaps each of the three shiny effects for its rare variant. epic swaps the ambient
        // sparkle and passes other ids through unchanged. normal changes nothing.
        assertEquals(List.of("cobblemon:wild_rare_shiny_ring", "cobblemon:rare_shiny_sparkle_ambient_wild", "cobblemon:ambient_rare_shiny_sparkle"),
                play("rare", "cobblemon:wild_shiny_ring", "cobblemon:shiny_sparkle_ambient_wild", "cobblemon:ambient_shiny_sparkle"));
        assertEquals(List.of("cobblemon:ambient_epic_shiny_sparkle", "cobblemon:other"), play("epic", "cobblemon:ambient_shiny_sparkle", "cobblemon:other"));
        assertEquals(List.of("cobblemon:wild_shiny_ring"), play("normal", "cobblemon:wild_shiny_ring"));
    }

    @Test
    void theShinyRingPacketCarriesTheRareOrEpicRing() {
        assertEquals("cobblemon:rare_shiny_ring", ring("cobblemon:shiny_ring", spawn("rare")));
        assertEquals("cobblemon:epic_shiny_ring", ring("cobblemon:shiny_ring", spawn("epic")));
        assertEquals("cobblemon:shiny_ring", ring("cobblemon:shiny_ring", spawn("normal")));
        assertEquals("cobblemon:other", ring("cobblemon:other", spawn("epic")));
        // Id -1 matches no entity, so the ring stays unchanged.
        assertEquals("cobblemon:shiny_ring", ring("cobblemon:shiny_ring", -1));
        int epic = spawn("epic");
        // Once the server stops, the earlier epic entity can no longer be found and the packet
        // keeps the plain ring. The server is then restarted for the class's other tests.
        FabricLaunch.stopServer();
        assertEquals("cobblemon:shiny_ring", ring("cobblemon:shiny_ring", epic));
        FabricLaunch.startServer();
    }

    @Test
    void theSummaryDrawsTheStarOfTheTier() {
        assertEquals("texture cobblemon_shiny_rarities:textures/gui/summary/rare_shiny_icon.png at 62.5,33.5", star(true, "rare"));
        assertEquals("texture cobblemon_shiny_rarities:textures/gui/summary/epic_shiny_icon.png at 62.5,33.5", star(true, "epic"));
        // The normal tier falls back to Cobblemon's own shiny icon, which the recording context
        // marks MISSING. A non-shiny Pokémon draws no star even with the epic tier.
        assertEquals("MISSING texture cobblemon:textures/gui/summary/icon_shiny.png at 62.5,33.5", star(true, "normal"));
        assertEquals("", star(false, "epic"));
    }
}
