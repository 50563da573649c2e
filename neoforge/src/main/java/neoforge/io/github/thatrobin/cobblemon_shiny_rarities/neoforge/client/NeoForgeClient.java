/*
 * Empty client-side class with no members or behaviour.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.neoforge.client;

public class NeoForgeClient {
}
