package fabric.io.github.thatrobin.cobblemon_shiny_rarities.species_feature;

import java.util.List;
import java.util.Map;

/**
 * Represents the effect of a tier: aspects and features to apply.
 */
public record TierEffect(List<String> aspects, Map<String, String> features) {}
