/*
 * Loads the mod and checks that the shiny_odds attribute, the shiny_charm item, the
 * pokedex_completion trigger type and the tiered_choice species feature type are all registered.
 * It also checks that the charm is enabled after loading and that MixinAgent recorded no failures.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

import stubs.launch.NeoForgeLaunch;
import stubs.mixin.MixinAgent;

class LoadTest {
    @Test
    void modClassAndSubscribersRegisterEverythingAndEveryMixinApplies() throws Exception {
        NeoForgeLaunch.loadMod();
        assertNotNull(BuiltInRegistries.ATTRIBUTE.get(ModCommon.identifier("shiny_odds")));
        assertNotNull(BuiltInRegistries.ITEM.get(ModCommon.identifier("shiny_charm")));
        assertNotNull(BuiltInRegistries.TRIGGER_TYPES.get(ModCommon.identifier("pokedex_completion")));
        assertTrue(SpeciesFeatures.INSTANCE.typeNames().contains("tiered_choice"));
        assertTrue(CommonConfig.INSTANCE.isShinyCharmEnabled());
        assertEquals(List.of(), MixinAgent.FAILURES);
    }
}
