package fabric.io.github.thatrobin.cobblemon_shiny_rarities.mixins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModPlatform;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The hook runs at HEAD, so every change to the id-to-JSON map lands before the loader builds any
 * advancement from it.
 */
@Mixin(class_2989.class)
public class ServerAdvancementLoaderMixin {

    // Biome namespaces for volcanic biomes - use exact namespace match
    @Unique private static final String[] VOLCANIC_BIOME_NAMESPACES = {"biomesoplenty", "darkerdepths", "terralith", "wythers"};

    // Biome namespaces for tropical island biomes
    @Unique private static final String[] TROPICAL_ISLAND_BIOME_NAMESPACES = {"biomesoplenty", "wythers"};

    /**
     * Filters out optional advancements if the configuration is disabled
     * and removes find criteria from advancements when the required mod or biomes are not present.
     */
    @Inject(method = "apply(Ljava/util/Map;Lnet/minecraft/resource/ResourceManager;Lnet/minecraft/util/profiler/Profiler;)V",
            at = @At("HEAD"))
    private void csr$removeOptionalAdvancements(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler, CallbackInfo ci) {
        // If Shiny Charm is disabled, remove ALL Shiny Rarities advancements
        if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) {
            // Drops every entry in this mod's namespace and nothing else, so other mods'
            // advancements survive a disabled charm.
            map.keySet().removeIf(id -> id.method_12836().equals(ModCommon.MOD_ID));
            // This early return skips the availability checks, so the ModPlatform biome flags are
            // never set on this path.
            return;
        }

        boolean aetherEnabled = ModPlatform.isModLoaded("aether");
        boolean bumblezoneEnabled = ModPlatform.isModLoaded("the_bumblezone");

        // Check if any volcanic biome sources are available (from loaded mods or resource packs)
        boolean volcanicBiomesAvailable = csr$hasAnyBiomesFromNamespaces(resourceManager, VOLCANIC_BIOME_NAMESPACES);
        // The flags are published before the early return below, so they are set even when no
        // advancement is filtered.
        ModPlatform.setVolcanicBiomesAvailable(volcanicBiomesAvailable);

        // Check if any tropical island biomes are available
        boolean tropicalIslandBiomesAvailable = csr$hasAnyBiomesFromNamespaces(resourceManager, TROPICAL_ISLAND_BIOME_NAMESPACES);
        ModPlatform.setTropicalIslandBiomesAvailable(tropicalIslandBiomesAvailable);

        // If all optional features are available, no need to modify advancements
        if (aetherEnabled && bumblezoneEnabled && volcanicBiomesAvailable && tropicalIslandBiomesAvailable) {
            // With every optional source present, both the map and charmed_encounter stay as
            // loaded.
            return;
        }

        // Remove advancements for mods/biomes we don't have
        if (!aetherEnabled) {
            // Removing an absent key is a no-op, so a missing advancement file causes no error.
            map.remove(ModCommon.identifier("aether"));
        }
        if (!bumblezoneEnabled) {
            map.remove(ModCommon.identifier("bumblezone"));
        }
        if (!volcanicBiomesAvailable) {
            map.remove(ModCommon.identifier("volcanic"));
        }
        if (!tropicalIslandBiomesAvailable) {
            map.remove(ModCommon.identifier("tropical_island"));
        }

        // Modify the charmed_encounter advancement to remove find criteria for mods/biomes we don't have
        class_2960 charmedEncounterId = ModCommon.identifier("charmed_encounter");
        // Edits happen on the JsonObject held in the map. A missing or non-object entry is left
        // untouched.
        JsonElement advancementJson = map.get(charmedEncounterId);
        if (advancementJson != null && advancementJson.isJsonObject()) {
            JsonObject advancementObj = advancementJson.getAsJsonObject();
            JsonObject criteria = advancementObj.getAsJsonObject("criteria");
            if (criteria != null) {
                if (!aetherEnabled) {
                    // Criterion names here are the same four names used for the standalone
                    // advancements removed above.
                    criteria.remove("aether");
                }
                if (!bumblezoneEnabled) {
                    criteria.remove("bumblezone");
                }
                if (!volcanicBiomesAvailable) {
                    criteria.remove("volcanic");
                }
                if (!tropicalIslandBiomesAvailable) {
                    criteria.remove("tropical_island");
                }
            }
        }
    }

    /**
     * Checks if any biomes from the given namespaces are available.
     * This checks both mod presence and resource pack biome datapacks via ResourceManager.
     *
     * @param resourceManager The resource manager to check for biome resources
     * @param namespaces Array of mod IDs or namespaces to check
     * @return true if any biomes from the namespaces are available
     */
    @Unique
    private static boolean csr$hasAnyBiomesFromNamespaces(class_3300 resourceManager, String[] namespaces) {
        // Returns on the first namespace that passes either check. Namespaces listed in both
        // arrays may be checked twice in one load.
        for (String namespace : namespaces) {
            // Check if the mod is loaded
            if (ModPlatform.isModLoaded(namespace)) {
                return true;
            }

            // Check if any biome resources exist for this namespace (includes resource packs)
            if (!resourceManager.method_14488("worldgen/biome", id -> id.method_12836().equals(namespace)).isEmpty()) {
                return true;
            }
        }
        return false;
    }

}
