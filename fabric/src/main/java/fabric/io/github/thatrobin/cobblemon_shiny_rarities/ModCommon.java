/*
 * Hooks the mod into two Cobblemon events and one player-join path. On every shiny chance
 * calculation the current value is divided by the player's shiny-odds attribute. After Pokedex
 * data changes, the Pokedex completion criterion is fired for the online player. On join, criteria
 * of the charmed_encounter advancement are granted for content that is absent. init() registers
 * the attribute before any modifier reads it.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.advancement.ModCriteria;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.content.ModItems;
import fabric.io.github.thatrobin.cobblemon_shiny_rarities.events.ServerInstanceCache;

import kotlin.Unit;

import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModCommon {
    public static final String MOD_ID = "cobblemon_shiny_rarities";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Must run before shiny chances are computed, since the modifier below reads the SHINY_ODDS
     * holder that CSRAttributes.init() registers.
     */
    public static void init() {
        CSRAttributes.init();
        CobblemonEvents.SHINY_CHANCE_CALCULATION.subscribe(Priority.HIGH, event -> {
            event.addModificationFunction((currentValue, player, pokemon) -> {
                // Calculations with no player pass the value through untouched.
                if (player == null) {
                    return currentValue;
                }

                // The attribute value divides the chance. At the base value of 1 nothing changes;
                // at 2 a current value of 8192 becomes 4096. A player without an instance of the
                // attribute keeps the current value.
                class_1324 attributeInstance = player.method_5996(CSRAttributes.SHINY_ODDS);
                float modifier;
                if (attributeInstance == null) {
                    modifier = currentValue;
                } else {
                    modifier = currentValue / (float) attributeInstance.method_6194();
                }
                return modifier;
            });

            return Unit.INSTANCE;
        });

        // Fires only when the shiny charm is enabled, a server is cached and the UUID in the event
        // matches an online player; each missing piece ends the handler early.
        CobblemonEvents.POKEDEX_DATA_CHANGED_POST.subscribe(Priority.NORMAL, event -> {
            if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) {
                return Unit.INSTANCE;
            }

            MinecraftServer server = ServerInstanceCache.getServer();
            if (server == null) {
                return Unit.INSTANCE;
            }

            class_3222 player = server.method_3760().method_14602(event.getPlayerUUID());
            if (player == null) {
                return Unit.INSTANCE;
            }

            // The criterion itself checks which advancement conditions this player's Pokedex now
            // meets.
            ModCriteria.POKEDEX_COMPLETION.trigger(player);
            return Unit.INSTANCE;
        });
    }
    
    public static void registerItems() {
        ModItems.init();
    }
    
    public static void registerCriteria() {
        ModCriteria.init();
    }
    
    /**
     * Each check below is independent, so any mix of the four criteria can be granted. Nothing
     * happens if the charm is disabled, the player has no server, or no advancement exists with
     * the id cobblemon_shiny_rarities:charmed_encounter.
     */
    public static void onPlayerJoin(class_3222 player) {
        if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) {
            return; // Don't grant if charm is disabled
        }
        
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        
        class_8779 charmedEncounter = server.method_3851().method_12896(ModCommon.identifier("charmed_encounter"));
        if (charmedEncounter == null) return;
        
        class_2985 tracker = player.method_14236();
        
        // Grant criteria that cannot be completed because the mod or biomes are unavailable
        if (!ModPlatform.isModLoaded("aether")) {
            tracker.method_12878(charmedEncounter, "aether");
        }
        
        if (!ModPlatform.isModLoaded("the_bumblezone")) {
            tracker.method_12878(charmedEncounter, "bumblezone");
        }
        
        if (!ModPlatform.areVolcanicBiomesAvailable()) {
            tracker.method_12878(charmedEncounter, "volcanic");
        }
        
        if (!ModPlatform.areTropicalIslandBiomesAvailable()) {
            tracker.method_12878(charmedEncounter, "tropical_island");
        }
    }

    /**
     * Builds an id in the mod namespace, for example "shiny_odds" becomes
     * cobblemon_shiny_rarities:shiny_odds.
     */
    public static class_2960 identifier(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
