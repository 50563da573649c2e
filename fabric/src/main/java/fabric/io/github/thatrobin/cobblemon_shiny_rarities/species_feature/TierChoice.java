package fabric.io.github.thatrobin.cobblemon_shiny_rarities.species_feature;

/**
 * Represents a tier option with weighted probability for rolling.
 */
public record TierChoice(String id, int weight) {}
