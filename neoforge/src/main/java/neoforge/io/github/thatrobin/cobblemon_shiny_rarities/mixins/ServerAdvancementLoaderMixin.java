package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.ModPlatform;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Edits the raw advancement JSON before it is parsed, so anything removed here is never loaded.
 */
@Mixin(ServerAdvancementManager.class)
public class ServerAdvancementLoaderMixin {

    /**
     * Biomesoplenty and wythers appear in both lists, so either one makes both volcanic and
     * tropical island available.
     */
    @Unique
    private static final String[] VOLCANIC_BIOME_NAMESPACES = {
        "biomesoplenty",
        "darkerdepths",
        "terralith",
        "wythers"
    };

    @Unique
    private static final String[] TROPICAL_ISLAND_BIOME_NAMESPACES = {
        "biomesoplenty",
        "wythers"
    };

    /**
     * Runs at HEAD of apply on every reload, so each reload sees the full map and recomputes what
     * to drop.
     */
    @Inject(
        method = "apply(Ljava/util/Map;Lnet/minecraft/server/packs/resources/ResourceManager;Lnet/minecraft/util/profiling/ProfilerFiller;)V",
        at = @At("HEAD")
    )
    private void csr$removeOptionalAdvancements(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfo ci) {
        // Check if shiny charm is disabled - if so, remove ALL advancements from our mod
        if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) {
            // Removing through keySet() removes from the backing map. The availability flags below
            // are left at their previous values on this path.
            map.keySet().removeIf(id -> id.getNamespace().equals(ModCommon.MOD_ID));
            return;
        }

        boolean aetherMissing = !ModPlatform.isModLoaded("aether");
        boolean bumblezoneMissing = !ModPlatform.isModLoaded("the_bumblezone");

        // Volcanic: Available if ANY volcano-type mod is loaded OR biome exists without those mods
        boolean volcanicAvailable = csr$hasAnyBiomesFromNamespaces(resourceManager, VOLCANIC_BIOME_NAMESPACES);
        // The flag is stored before the early return below, so it is refreshed even when nothing
        // gets removed.
        ModPlatform.setVolcanicBiomesAvailable(volcanicAvailable);
        boolean volcanicMissing = !volcanicAvailable;

        // Tropical Island: Available if Biomes O' Plenty or Wythers are loaded OR their biomes exist
        boolean tropicalIslandAvailable = csr$hasAnyBiomesFromNamespaces(resourceManager, TROPICAL_ISLAND_BIOME_NAMESPACES);
        ModPlatform.setTropicalIslandBiomesAvailable(tropicalIslandAvailable);
        boolean tropicalIslandMissing = !tropicalIslandAvailable;

        // If none of our optional features are missing, don't modify anything
        if (!aetherMissing && !bumblezoneMissing && !volcanicMissing && !tropicalIslandMissing) {
            return;
        }

        if (aetherMissing) {
            map.remove(ModCommon.identifier("aether"));
        }
        if (bumblezoneMissing) {
            map.remove(ModCommon.identifier("bumblezone"));
        }
        if (volcanicMissing) {
            map.remove(ModCommon.identifier("volcanic"));
        }
        if (tropicalIslandMissing) {
            map.remove(ModCommon.identifier("tropical_island"));
        }

        // Charmed_encounter has one criterion per optional feature, keyed by the same names as the
        // removed advancements.
        ResourceLocation charmedId = ModCommon.identifier("charmed_encounter");
        JsonElement element = map.get(charmedId);
        // A missing or non-object entry, such as one a datapack replaced, leaves nothing to edit.
        if (element == null || !element.isJsonObject()) {
            return;
        }
        JsonObject advancement = element.getAsJsonObject();
        JsonObject criteria = advancement.getAsJsonObject("criteria");
        if (criteria == null) {
            return;
        }

        if (aetherMissing) {
            criteria.remove("aether");
        }
        if (bumblezoneMissing) {
            criteria.remove("bumblezone");
        }
        if (volcanicMissing) {
            criteria.remove("volcanic");
        }
        if (tropicalIslandMissing) {
            criteria.remove("tropical_island");
        }
    }

    /**
     * Check if ANY biomes from the given namespaces exist.
     * For each namespace, returns true if its mod is loaded or if biomes
     * from that namespace exist in resources.
     *
     * @param resourceManager The resource manager to check for biomes
     * @param namespaces Array of namespace strings to check
     * @return true if a mod is loaded or biomes exist, false otherwise
     */
    @Unique
    private static boolean csr$hasAnyBiomesFromNamespaces(ResourceManager resourceManager, String[] namespaces) {
        // Namespaces are checked in order and the first hit stops the loop. The biome scan runs
        // only for namespaces whose mod isn't loaded. With terralith loaded, volcanic counts as
        // available without any scan.
        for (String namespace : namespaces) {
            if (ModPlatform.isModLoaded(namespace)) {
                return true;
            }
            Map<ResourceLocation, ?> biomes = resourceManager.listResources(
                "worldgen/biome",
                id -> id.getNamespace().equals(namespace)
            );
            if (!biomes.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
