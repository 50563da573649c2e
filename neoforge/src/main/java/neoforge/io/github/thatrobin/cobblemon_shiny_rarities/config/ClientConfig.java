/*
 * Defines the client config holding the percent chances for rare and epic shinies, both defaulting
 * to 30 and bounded below by 0. A single INSTANCE builds the spec once; callers receive the
 * ConfigValue handles and read them with get.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ClientConfig {

    public static final ClientConfig INSTANCE = new ClientConfig();

    public static final double DEFAULT_RARE_SHINY_CHANCE = 30.0;
    public static final double DEFAULT_EPIC_SHINY_CHANCE = 30.0;

    private ModConfigSpec.ConfigValue<Double> rareShinyChance;
    private ModConfigSpec.ConfigValue<Double> epicShinyChance;
    private final ModConfigSpec spec;

    ClientConfig() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        rareShinyChance = builder
                .comment("#")
                .comment("The % chance that when a shiny spawns, it is a rare shiny.")
                .defineInRange("rare_shiny_chance", DEFAULT_RARE_SHINY_CHANCE, 0.0, Double.MAX_VALUE);

        // Same range as rareShinyChance: at least 0, with no cap at 100.
        epicShinyChance = builder
                .comment("#")
                .comment("The % chance that when a shiny spawns, it is an epic shiny.")
                .defineInRange("epic_shiny_chance", DEFAULT_EPIC_SHINY_CHANCE, 0.0, Double.MAX_VALUE);

        // Building must come after both define calls, since the spec only contains entries defined
        // before it is built.
        spec = builder.build();
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    /**
     * Returns the handle rather than the number, so each read reflects the config at that moment.
     */
    public ModConfigSpec.ConfigValue<Double> getRareShinyChanceValue() {
        return rareShinyChance;
    }

    public ModConfigSpec.ConfigValue<Double> getEpicShinyChanceValue() {
        return epicShinyChance;
    }

}
