/*
 * A tier's outcome: aspects to grant plus feature name/value pairs.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.species_feature;

import java.util.List;
import java.util.Map;

public record TierEffect(List<String> aspects, Map<String, String> features) {}
