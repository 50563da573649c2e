/*
 * Declares three operations on an info widget: read the set of shiny rarities seen, read the
 * current rarity string and set it.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.client;

import java.util.Set;

public interface IMixinPokemonInfoWidget {
    Set<String> cobblemon_shiny_rarities$getSeenShinyRarities();
    String cobblemon_shiny_rarities$getCurrentShinyRarity();
    void cobblemon_shiny_rarities$setShinyRarity(String rarity);
}
