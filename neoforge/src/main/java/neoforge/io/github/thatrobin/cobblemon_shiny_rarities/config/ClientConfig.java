package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ClientConfig {

    /**
     * Single shared instance. Its spec is built once in the constructor and handed out by getSpec.
     */
    public static final ClientConfig INSTANCE = new ClientConfig();

    /**
     * Both chances default to 30%.
     */
    public static final double DEFAULT_RARE_SHINY_CHANCE = 30.0;
    public static final double DEFAULT_EPIC_SHINY_CHANCE = 30.0;

    private ModConfigSpec.ConfigValue<Double> rare_shiny_chance;
    private ModConfigSpec.ConfigValue<Double> epic_shiny_chance;
    private final ModConfigSpec spec;

    ClientConfig() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Values are bounded only below by 0. Nothing caps them at 100, so larger values are
        // accepted.
        rare_shiny_chance = builder
                .comment("#")
                .comment("The % chance that when a shiny spawns, it is a rare shiny.")
                .defineInRange("rare_shiny_chance", DEFAULT_RARE_SHINY_CHANCE, 0.0, Double.MAX_VALUE);

        // Same range as rare_shiny_chance: at least 0, with no cap at 100.
        epic_shiny_chance = builder
                .comment("#")
                .comment("The % chance that when a shiny spawns, it is an epic shiny.")
                .defineInRange("epic_shiny_chance", DEFAULT_EPIC_SHINY_CHANCE, 0.0, Double.MAX_VALUE);

        spec = builder.build();
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    public ModConfigSpec.ConfigValue<Double> getRareShinyChanceValue() {
        return rare_shiny_chance;
    }

    public ModConfigSpec.ConfigValue<Double> getEpicShinyChanceValue() {
        return epic_shiny_chance;
    }

}
