/*
 * Hooks the mod into Cobblemon events and player joins. init must run first: it forces the shiny
 * odds attribute to register, then subscribes one handler that divides every shiny chance by the
 * player's attribute and another that fires the Pokédex completion criterion when dex data
 * changes. onPlayerJoin pre-awards advancement branches that cannot be reached, and it and the dex
 * handler do nothing while the shiny charm config is off.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.PokedexDataChangedEvent;
import com.cobblemon.mod.common.api.events.pokemon.ShinyChanceCalculationEvent;
import com.cobblemon.mod.common.pokemon.Pokemon;

import kotlin.Unit;

import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.advancement.ModCriteria;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.attribute.CSRAttributes;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config.CommonConfig;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.content.ModItems;
import neoforge.io.github.thatrobin.cobblemon_shiny_rarities.events.ServerInstanceCache;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModCommon {

    public static final String MOD_ID = "cobblemon_shiny_rarities";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {

        // Calling this empty method loads CSRAttributes, whose static initializer registers
        // SHINY_ODDS before the handler below reads it.
        CSRAttributes.init();

        // With a null player, or one without the attribute, the chance passes through unchanged.
        CobblemonEvents.SHINY_CHANCE_CALCULATION.subscribe(Priority.HIGH, (ShinyChanceCalculationEvent event) -> {
            event.addModificationFunction((Float current, ServerPlayer player, Pokemon pokemon) -> {
                if (player == null)
                    return current;
                AttributeInstance shinyOdds = player.getAttribute(CSRAttributes.SHINY_ODDS);
                // For example, a current value of 8192 with an attribute value of 2 yields 4096,
                // and the base value 1.0 leaves it as is.
                return shinyOdds == null ? current : current / (float) shinyOdds.getValue();
            });
            // Cobblemon's events take Kotlin lambdas, so each handler returns Unit.INSTANCE rather
            // than nothing.
            return Unit.INSTANCE;
        });

        // Lets the Pokédex completion criterion re-check whenever a player's Pokédex data changes.
        CobblemonEvents.POKEDEX_DATA_CHANGED_POST.subscribe(Priority.NORMAL, (PokedexDataChangedEvent.Post event) -> {
            if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) return Unit.INSTANCE;
            // The event carries only the player's UUID, so the player is looked up through the
            // cached server; a missing server or an offline player ends the handler without
            // triggering.
            MinecraftServer server = ServerInstanceCache.getServer();
            if (server == null) return Unit.INSTANCE;
            ServerPlayer player = server.getPlayerList().getPlayer(event.getPlayerUUID());
            if (player == null) return Unit.INSTANCE;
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
     * Called on player join. Awards the charmed_encounter criterion of each
     * optional branch whose mod or biomes are not available.
     */
    public static void onPlayerJoin(ServerPlayer player) {
        if (!CommonConfig.INSTANCE.isShinyCharmEnabled()) return;
        MinecraftServer server = player.getServer();
        if (server == null) return;
        AdvancementHolder entry = server.getAdvancements().get(identifier("charmed_encounter"));
        // Stops when the advancement is not loaded, so no criteria are awarded against a missing
        // entry.
        if (entry == null) return;
        PlayerAdvancements tracker = player.getAdvancements();
        // Each check awards one named criterion of charmed_encounter when its mod or biome flag is
        // absent; the biome flags stay false until set through ModPlatform.
        if (!ModPlatform.isModLoaded("aether"))          tracker.award(entry, "aether");
        if (!ModPlatform.isModLoaded("the_bumblezone"))  tracker.award(entry, "bumblezone");
        if (!ModPlatform.areVolcanicBiomesAvailable())   tracker.award(entry, "volcanic");
        if (!ModPlatform.areTropicalIslandBiomesAvailable()) tracker.award(entry, "tropical_island");
    }

    /**
     * For example, "shiny_odds" becomes cobblemon_shiny_rarities:shiny_odds.
     */
    public static ResourceLocation identifier(String id) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, id);
    }

}
