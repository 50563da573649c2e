/*
 * Answers platform questions through the Fabric loader and holds two static biome availability
 * flags. Both flags stay false until their setter is called, and ModCommon.onPlayerJoin reads them
 * when granting criteria.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities;

import net.fabricmc.loader.api.FabricLoader;

public class ModPlatform {
    
    public static boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
    
    /**
     * Returns true at the first loaded id; an empty argument list returns false.
     */
    public static boolean isAnyModLoaded(String... modIds) {
        for (String modId : modIds) {
            if (isModLoaded(modId)) {
                return true;
            }
        }
        return false;
    }
    
    // Biome availability flags
    private static boolean volcanicBiomesAvailable = false;
    
    public static boolean areVolcanicBiomesAvailable() {
        return volcanicBiomesAvailable;
    }
    
    /**
     * Whatever last set this decides whether the volcanic criterion is granted at the next player
     * join.
     */
    public static void setVolcanicBiomesAvailable(boolean available) {
        volcanicBiomesAvailable = available;
    }
    
    private static boolean tropicalIslandBiomesAvailable = false;
    
    public static boolean areTropicalIslandBiomesAvailable() {
        return tropicalIslandBiomesAvailable;
    }
    
    public static void setTropicalIslandBiomesAvailable(boolean available) {
        tropicalIslandBiomesAvailable = available;
    }
}
