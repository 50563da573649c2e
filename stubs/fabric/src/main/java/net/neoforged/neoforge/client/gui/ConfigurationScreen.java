// Stand-in for NeoForge's ConfigurationScreen as ported to Fabric (not the real library): lists its mod's config entries.
package net.neoforged.neoforge.client.gui;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends class_437 {
    private final String modId;
    public ConfigurationScreen(String modId, class_437 parent) { super(class_2561.method_43470(modId)); this.modId = modId; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (ModConfigSpec spec : NeoForgeConfigRegistry.INSTANCE.specs(modId)) {
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) context.print(value.getPath() + " = " + value.get());
        }
    }
}
