/*
 * Runs the mod's common setup on Fabric. It registers the client and common config specs through
 * the NeoForge config port, then calls ModCommon.init and adds CSRAttributes.SHINY_ODDS to the
 * default attributes of entity type class_1299.field_6097. It then registers ServerInstanceCache
 * and maps "tiered_choice" to TieredChoiceSpeciesFeatureProvider in the SpeciesFeatures types map.
 * Finally it registers items and criteria and hooks the server join event into
 * ModCommon.onPlayerJoin.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.fabric;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.ClientConfig;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.events.ServerInstanceCache;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins.SpeciesFeaturesAccessor;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.species_feature.TieredChoiceSpeciesFeatureProvider;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.neoforged.fml.config.ModConfig;

public final class FabricCommon implements ModInitializer {

    @Override
    public void onInitialize() {
        // Both config specs are registered before ModCommon.init() and the other setup steps run.
        NeoForgeConfigRegistry.INSTANCE.register(ModCommon.MOD_ID, ModConfig.Type.CLIENT, ClientConfig.INSTANCE.getSpec());
        NeoForgeConfigRegistry.INSTANCE.register(ModCommon.MOD_ID, ModConfig.Type.COMMON, CommonConfig.INSTANCE.getSpec());
        ModCommon.init();
        // The attribute builder from class_1657.method_26956() is extended with SHINY_ODDS, so
        // that entity type gets the attribute as a default.
        FabricDefaultAttributeRegistry.register(class_1299.field_6097, class_1657.method_26956().method_26866(CSRAttributes.SHINY_ODDS));

        // The cast through Object lets the SpeciesFeaturesAccessor mixin expose the otherwise
        // unreachable types map for the put below.
        ServerInstanceCache.register();

        ((SpeciesFeaturesAccessor) (Object) SpeciesFeatures.INSTANCE).getTypes().put(
                "tiered_choice",
                TieredChoiceSpeciesFeatureProvider.class
        );

        ModCommon.registerItems();
        ModCommon.registerCriteria();

        // Calls ModCommon.onPlayerJoin once for every player connection that joins.
        ServerPlayConnectionEvents.JOIN.register((networkHandler, sender, server) -> {
            ModCommon.onPlayerJoin(networkHandler.method_32311());
        });
    }
}
