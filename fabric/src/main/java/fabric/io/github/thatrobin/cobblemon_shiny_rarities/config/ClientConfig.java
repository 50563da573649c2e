/*
 * Builds one ModConfigSpec holding two percentage chances, for rare and for epic shinies, and
 * exposes the spec and both value handles through getters.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Holds the client-side shiny rarity chances. INSTANCE builds the spec once, when the class loads.
 */
public class ClientConfig {

    /**
     * The defaults are compile-time constants, so the constructor still sees 30 even though
     * INSTANCE is initialised above them.
     */
    public static final ClientConfig INSTANCE = new ClientConfig();
    public static final double DEFAULT_RARE_SHINY_CHANCE = 30D;
    public static final double DEFAULT_EPIC_SHINY_CHANCE = 30D;

    private ModConfigSpec.ConfigValue<Double> rareShinyChance;
    private ModConfigSpec.ConfigValue<Double> epicShinyChance;

    private final ModConfigSpec spec;

    ClientConfig() {
        final var builder = new ModConfigSpec.Builder();
        // Each chance accepts any value from 0 up to Double.MAX_VALUE, so nothing here limits it
        // to 100.
        this.rareShinyChance = builder
                .comment("#")
                .comment("The % chance that when a shiny spawns, it is a rare shiny.")
                .defineInRange("rare_shiny_chance", ClientConfig.DEFAULT_RARE_SHINY_CHANCE, 0, Double.MAX_VALUE);
        this.epicShinyChance = builder
                .comment("#")
                .comment("The % chance that when a shiny spawns, it is an epic shiny.")
                .defineInRange("epic_shiny_chance", ClientConfig.DEFAULT_EPIC_SHINY_CHANCE, 0, Double.MAX_VALUE);
        // The getters return live config handles. Their get() needs this spec registered and
        // loaded first.
        this.spec = builder.build();
    }

    public ModConfigSpec getSpec() {
        return this.spec;
    }

    public ModConfigSpec.ConfigValue<Double> getRareShinyChanceValue() {
        return this.rareShinyChance;
    }

    public ModConfigSpec.ConfigValue<Double> getEpicShinyChanceValue() {
        return this.epicShinyChance;
    }

}
