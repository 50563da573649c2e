/*
 * Answers whether other mods are loaded through NeoForge's mod list, and holds two biome
 * availability flags that other code sets and onPlayerJoin reads.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities;

import net.neoforged.fml.ModList;

public class ModPlatform {

    public static boolean isModLoaded(String id) {
        return ModList.get().isLoaded(id);
    }

    /**
     * Stops at the first loaded id; with no ids it returns false.
     */
    public static boolean isAnyModLoaded(String... ids) {
        for (String id : ids) if (isModLoaded(id)) return true;
        return false;
    }

    /**
     * Both flags start false, so until a setter runs these biomes count as unavailable.
     */
    private static boolean volcanicBiomesAvailable = false;
    public static boolean areVolcanicBiomesAvailable() { return volcanicBiomesAvailable; }
    public static void setVolcanicBiomesAvailable(boolean available) { volcanicBiomesAvailable = available; }

    private static boolean tropicalIslandBiomesAvailable = false;
    public static boolean areTropicalIslandBiomesAvailable() { return tropicalIslandBiomesAvailable; }
    public static void setTropicalIslandBiomesAvailable(boolean available) { tropicalIslandBiomesAvailable = available; }

}
