/*
 * Startup smoke test. After loadMod, it checks that the mod's shiny_odds, shiny_charm and
 * pokedex_completion entries are in three registries, that Cobblemon knows the tiered_choice
 * feature type, and that the shiny charm is enabled by default.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import java.util.List;

import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import stubs.launch.FabricLaunch;
import stubs.mixin.MixinAgent;

class LoadTest {
    @Test
    void entrypointsRegisterEverythingAndEveryMixinApplies() throws Exception {
        FabricLaunch.loadMod();
        assertNotNull(class_7923.field_41190.get(ModCommon.identifier("shiny_odds")));
        assertNotNull(class_7923.field_41178.get(ModCommon.identifier("shiny_charm")));
        assertNotNull(class_7923.field_47496.get(ModCommon.identifier("pokedex_completion")));
        assertTrue(SpeciesFeatures.INSTANCE.typeNames().contains("tiered_choice"));
        assertTrue(CommonConfig.INSTANCE.isShinyCharmEnabled());
        // The test treats an empty FAILURES list as every mixin having applied. Comparing against
        // List.of() prints any recorded entries in the failure message.
        assertEquals(List.of(), MixinAgent.FAILURES);
    }
}
