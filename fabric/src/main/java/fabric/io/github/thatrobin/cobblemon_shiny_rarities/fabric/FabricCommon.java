package fabric.io.github.thatrobin.cobblemon_shiny_rarities.fabric;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.ClientConfig;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.events.ServerInstanceCache;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins.SpeciesFeaturesAccessor;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.species_feature.TieredChoiceSpeciesFeatureProvider;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.neoforged.fml.config.ModConfig;

public final class FabricCommon implements ModInitializer {

    @Override
    public void onInitialize() {
        // Both config specs are registered before ModCommon.init() and the other setup steps run.
        NeoForgeConfigRegistry.INSTANCE.register("cobblemon_shiny_rarities", ModConfig.Type.CLIENT, ClientConfig.INSTANCE.getSpec());
        NeoForgeConfigRegistry.INSTANCE.register("cobblemon_shiny_rarities", ModConfig.Type.COMMON, CommonConfig.INSTANCE.getSpec());
        ModCommon.init();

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
