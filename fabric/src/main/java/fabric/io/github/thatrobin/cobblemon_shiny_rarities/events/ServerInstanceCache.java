/*
 * Keeps the running MinecraftServer in a static field that is set on server start and cleared on
 * stop, so getServer returns null before register is called, before start, and after stopping.
 */
package fabric.io.github.thatrobin.cobblemon_shiny_rarities.events;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

public class ServerInstanceCache {

    private static MinecraftServer serverInstance = null;

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTING.register(server -> ServerInstanceCache.serverInstance = server);
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> ServerInstanceCache.serverInstance = null);
    }

    public static MinecraftServer getServer() {
        return ServerInstanceCache.serverInstance;
    }

}
