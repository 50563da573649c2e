/*
 * Accessors a widget exposes to track which shiny rarity strings were seen and which is current.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.client;

import java.util.Set;

public interface IMixinPokemonInfoWidget {

    Set<String> cobblemon_shiny_rarities$getSeenShinyRarities();

    String cobblemon_shiny_rarities$getCurrentShinyRarity();

    void cobblemon_shiny_rarities$setShinyRarity(String shinyRarity);

}
