// Stand-in for NeoForge FML's ModContainer (not the real loader): the mod's id, its mod bus and its configs.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final List<ModConfigSpec> configs = new ArrayList<>();
    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public IEventBus getEventBus() { return eventBus; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { spec.load(); configs.add(spec); }
    public List<ModConfigSpec> configs() { return configs; }
}
