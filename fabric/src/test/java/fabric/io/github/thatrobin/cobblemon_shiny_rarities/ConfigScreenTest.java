/*
 * Loads the mod and renders the config screen registered for its id into a recording context. It
 * checks that the three entries appear in order with their values of 30.0, 30.0 and true. An id
 * with no registered screen gives an empty Optional.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.client.ConfigScreenFactoryRegistry;

import java.util.List;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

import stubs.launch.FabricLaunch;

class ConfigScreenTest {
    @Test
    void theConfigScreenListsTheModsConfigEntries() throws Exception {
        FabricLaunch.loadMod();
        class_332 context = new class_332();
        // No parent screen is passed. Rendering at mouse 0,0 records each entry as "name = value".
        ConfigScreenFactoryRegistry.INSTANCE.createScreen(ModCommon.MOD_ID, null).orElseThrow().method_25394(context, 0, 0, 0);
        assertEquals(List.of("rare_shiny_chance = 30.0", "epic_shiny_chance = 30.0", "enableShinyCharm = true"), context.lines);
        assertTrue(ConfigScreenFactoryRegistry.INSTANCE.createScreen("unknown", null).isEmpty());
    }
}
