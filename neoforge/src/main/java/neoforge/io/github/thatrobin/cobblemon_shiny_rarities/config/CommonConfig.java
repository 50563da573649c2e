/*
 * Holds the common config switch for the shiny charm advancement tree, defaulting to true, in a
 * single INSTANCE that builds its spec once.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CommonConfig {

    public static final CommonConfig INSTANCE = new CommonConfig();

    private final ModConfigSpec.ConfigValue<Boolean> enableShinyCharm;
    private final ModConfigSpec spec;

    CommonConfig() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        enableShinyCharm = builder
                .comment("Whether the Shiny Charm advancement tree is enabled.")
                .comment("When disabled, all shiny charm advancements are removed and no progress is tracked.")
                .comment("Shiny rarity textures (rare/epic) still function independently.")
                .define("enableShinyCharm", true);

        spec = builder.build();
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    public boolean isShinyCharmEnabled() {
        // Reads the value on every call, so ModCommon's handlers see the current setting each time
        // they run.
        return enableShinyCharm.get();
    }

    /**
     * Exposes the raw handle rather than the boolean.
     */
    public ModConfigSpec.ConfigValue<Boolean> getEnableShinyCharmValue() {
        return enableShinyCharm;
    }

}
