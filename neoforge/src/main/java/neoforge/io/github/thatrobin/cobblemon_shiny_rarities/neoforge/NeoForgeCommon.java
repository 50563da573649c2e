/*
 * NeoForge entry point that wires the shared mod logic into the loader. The constructor registers
 * the client and common config specs and attaches the common-setup listener to the mod event bus.
 * Common setup initialises the shared code and registers the "tiered_choice" provider type with
 * Cobblemon. The static subscriber methods handle registration, add the shiny-odds attribute to
 * players and pass logged-in server players to the shared join logic.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.neoforge;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.ClientConfig;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins.SpeciesFeaturesAccessor;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.species_feature.TieredChoiceSpeciesFeatureProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod(ModCommon.MOD_ID)
@EventBusSubscriber(modid = ModCommon.MOD_ID)
public final class NeoForgeCommon {

    public NeoForgeCommon(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.INSTANCE.getSpec());
        container.registerConfig(ModConfig.Type.COMMON, CommonConfig.INSTANCE.getSpec());
        container.getEventBus().addListener(this::onCommonSetup);
    }

    void onCommonSetup(FMLCommonSetupEvent event) {
        // Shared init runs before the provider type is registered. The cast goes through Object
        // because the mixin interface is only applied to SpeciesFeatures at runtime, so a direct
        // cast would not compile.
        ModCommon.init();
        ((SpeciesFeaturesAccessor) (Object) SpeciesFeatures.INSTANCE)
                .getTypes()
                .put("tiered_choice", TieredChoiceSpeciesFeatureProvider.class);
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        ModCommon.registerItems();
        ModCommon.registerCriteria();
    }

    @SubscribeEvent
    public static void modifyAttributes(EntityAttributeModificationEvent event) {
        // Attaches the custom attribute to the player's default attribute set, so every player
        // entity carries a shiny-odds value.
        event.add(EntityType.PLAYER, CSRAttributes.SHINY_ODDS);
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The login event reports a Player, and the shared join handler needs the server-side
        // subtype.
        if (event.getEntity() instanceof ServerPlayer player) {
            ModCommon.onPlayerJoin(player);
        }
    }
}
