// Stand-in for Forge Config API Port's ConfigScreenFactoryRegistry (not the real library): a config screen factory per mod id.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.class_437;

public final class ConfigScreenFactoryRegistry {
    public static final ConfigScreenFactoryRegistry INSTANCE = new ConfigScreenFactoryRegistry();
    private final Map<String, BiFunction<String, class_437, class_437>> factories = new HashMap<>();

    public void register(String modId, BiFunction<String, class_437, class_437> factory) { factories.put(modId, factory); }
    public Optional<class_437> createScreen(String modId, class_437 parent) { return Optional.ofNullable(factories.get(modId)).map(f -> f.apply(modId, parent)); }
}
