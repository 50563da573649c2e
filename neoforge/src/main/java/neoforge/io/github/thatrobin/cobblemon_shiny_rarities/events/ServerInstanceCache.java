/*
 * Fetches the running server from NeoForge's lifecycle hooks on each call; register() does nothing
 * and no server is stored.
 */
package neoforge.io.github.thatrobin.cobblemon_shiny_rarities.events;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class ServerInstanceCache {

    public static void register() {}

    public static MinecraftServer getServer() {
        return ServerLifecycleHooks.getCurrentServer();
    }
}
