// Stand-in for Forge Config API Port's NeoForgeConfigRegistry (not the real library): registering loads a spec's defaults.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class NeoForgeConfigRegistry {
    public static final NeoForgeConfigRegistry INSTANCE = new NeoForgeConfigRegistry();
    private final Map<String, List<ModConfigSpec>> specs = new HashMap<>();

    public void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        spec.load();
        specs.computeIfAbsent(modId, id -> new ArrayList<>()).add(spec);
    }

    public List<ModConfigSpec> specs(String modId) { return specs.getOrDefault(modId, List.of()); }
}
