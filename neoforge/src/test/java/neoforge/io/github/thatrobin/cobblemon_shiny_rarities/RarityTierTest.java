/*
 * Tests TieredChoiceSpeciesFeatureProvider as the mod registers it, storing tiers normal, rare and
 * epic under the shiny_state key. New Pokémon get a rolled tier and a shiny-state-<tier> aspect,
 * except normal, which gets no aspect. Tiers must survive NBT, JSON and the network buffer, and
 * property parsing must accept only known tiers.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;
import com.cobblemon.mod.common.api.pokemon.feature.StringSpeciesFeature;
import com.cobblemon.mod.common.pokemon.Pokemon;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.species_feature.TieredChoiceSpeciesFeatureProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.RegistryFriendlyByteBuf;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.launch.NeoForgeLaunch;

class RarityTierTest {
    private static TieredChoiceSpeciesFeatureProvider provider;

    @BeforeAll
    static void load() throws Exception {
        NeoForgeLaunch.loadMod();
        NeoForgeLaunch.startServer();
        // The cast throws unless the tiered provider is the first one registered.
        provider = (TieredChoiceSpeciesFeatureProvider) SpeciesFeatures.INSTANCE.getProviders().getFirst();
    }

    /**
     * Throws NullPointerException when the Pokémon has no shiny_state feature.
     */
    private static String tier(Pokemon pokemon) {
        return ((StringSpeciesFeature) pokemon.getFeature("shiny_state")).getValue();
    }

    /**
     * Each of 300 new Pokémon holds exactly one feature. Invoking the provider again returns that
     * same object, because the stored tier is reused, and adds nothing. All three tiers must
     * appear, with counts above 80, 50 and 50 respectively.
     */
    @Test
    void newPokemonRollOneWeightedTierWithItsAspectsAndNeverReroll() {
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < 300; i++) {
            Pokemon pokemon = new Pokemon(true);
            assertEquals(1, pokemon.getFeatures().size());
            String tier = tier(pokemon);
            counts.merge(tier, 1, Integer::sum);
            assertEquals(tier.equals("normal") ? Set.of() : Set.of("shiny-state-" + tier), pokemon.getAspects());
            assertSame(pokemon.getFeature("shiny_state"), provider.invoke(pokemon));
            assertEquals(1, pokemon.getFeatures().size());
        }
        assertEquals(Set.of("normal", "rare", "epic"), counts.keySet());
        assertTrue(counts.get("normal") > 80 && counts.get("rare") > 50 && counts.get("epic") > 50, counts.toString());
    }

    @Test
    void aTierSurvivesNbtAndJson() {
        Pokemon rare = new Pokemon(true);
        while (!tier(rare).equals("rare")) rare = new Pokemon(true);
        assertEquals("rare", tier(Pokemon.loadFromNBT(true, rare.saveToNBT())));
        assertEquals(Set.of("shiny-state-rare"), Pokemon.loadFromJSON(true, rare.saveToJSON()).getAspects());
    }

    /**
     * The provider's config is written first and an epic feature is appended after it.
     * loadFromBuffer reads exactly the config and leaves the epic feature for invoke(buf, name).
     * Since getVisible always returns false, needsKey is the only flag that can differ in the
     * comparison.
     */
    @Test
    void theProviderSyncsThroughTheBuffer() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        provider.saveToBuffer(buf, true);
        new StringSpeciesFeature("shiny_state", "epic").saveToBuffer(buf, true);
        TieredChoiceSpeciesFeatureProvider synced = new TieredChoiceSpeciesFeatureProvider();
        synced.loadFromBuffer(buf);
        assertEquals(List.of("shiny_state"), synced.getKeys());
        assertEquals(Set.of("normal", "rare", "epic"), Set.copyOf(synced.examples()));
        assertEquals(provider.getVisible() + " " + provider.getNeedsKey(), synced.getVisible() + " " + synced.getNeedsKey());
        assertEquals("epic", synced.invoke(buf, "shiny_state").getValue());
        assertEquals(Set.of("shiny-state-epic"), synced.provide(PokemonProperties.parse("shiny_state=epic")));
        assertTrue(List.of("normal", "rare", "epic").contains(tier(new Pokemon(false))));
    }

    /**
     * Calling provide twice must leave one sparkle and one glow after shiny_state. The second call
     * reuses the stored tier and removes the same-named glow before adding it again.
     */
    @Test
    void recomputedAspectsKeepOneOfEachEffectFeature() {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        buf.writeInt(1);
        buf.writeUtf("sparkle").writeInt(1);
        buf.writeUtf("gold").writeInt(1).writeInt(1);
        buf.writeUtf("gold").writeInt(0).writeInt(1);
        buf.writeUtf("glow").writeUtf("on").writeBoolean(false).writeBoolean(true);
        TieredChoiceSpeciesFeatureProvider sparkle = new TieredChoiceSpeciesFeatureProvider();
        sparkle.loadFromBuffer(buf);
        Pokemon pokemon = new Pokemon(true);
        sparkle.provide(pokemon);
        sparkle.provide(pokemon);
        assertEquals(List.of("shiny_state", "sparkle", "glow"), pokemon.getFeatures().stream().map(f -> f.getName()).toList());
    }

    /**
     * Mythic is not a key in effects, so fromString returns null and the parse yields no custom
     * property.
     */
    @Test
    void propertiesParseKnownTiersOnly() {
        assertEquals(Set.of("shiny-state-epic"), provider.provide(PokemonProperties.parse("shiny_state=epic")));
        assertEquals(List.of(), PokemonProperties.parse("shiny_state=mythic").getCustomProperties());
        assertEquals(List.of("normal", "rare", "epic"), List.copyOf(provider.examples()));
    }
}
