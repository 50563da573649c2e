/*
 * One weighted tier option: an identifier and its relative weight.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.species_feature;

public record TierChoice(String id, int weight) {}
