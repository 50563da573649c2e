/*
 * Builds one ModConfigSpec with a single boolean option, enableShinyCharm, that defaults to true,
 * and exposes both the spec and its live value through a shared singleton. Reading
 * isShinyCharmEnabled goes through ConfigValue.get, which expects the spec to have been registered
 * and loaded first.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CommonConfig {

    public static final CommonConfig INSTANCE = new CommonConfig();

    private final ModConfigSpec.ConfigValue<Boolean> enableShinyCharm;
    private final ModConfigSpec spec;

    CommonConfig() {
        final var builder = new ModConfigSpec.Builder();
        this.enableShinyCharm = builder
                .comment("Whether the Shiny Charm advancement tree is enabled.")
                .comment("When disabled, all shiny charm advancements are removed and no progress is tracked.")
                .comment("Shiny rarity textures (rare/epic) still function independently.")
                .define("enableShinyCharm", true);
        // build runs after the define call, so the option is part of the returned spec; anything
        // defined on the builder after this line would not be.
        this.spec = builder.build();
    }

    public ModConfigSpec getSpec() {
        return this.spec;
    }

    public boolean isShinyCharmEnabled() {
        return this.enableShinyCharm.get();
    }

    public ModConfigSpec.ConfigValue<Boolean> getEnableShinyCharmValue() {
        return this.enableShinyCharm;
    }
}
