/*
 * On client start, registers NeoForge's ConfigurationScreen constructor as the config screen
 * factory for the mod id through the Forge Config API Port registry.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.fabric.client;

import fabric.io.github.thatrobin.cobblemon_shiny_rarities.ModCommon;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.client.ConfigScreenFactoryRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

public final class FabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ConfigScreenFactoryRegistry.INSTANCE.register(ModCommon.MOD_ID, ConfigurationScreen::new);
    }

}
