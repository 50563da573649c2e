// Stand-in for the Fabric launch (not the real loader): loads the mod from fabric.mod.json, starts the integrated server and lets a player join.
package stubs.launch;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_167;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3300;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8781;
import net.minecraft.server.MinecraftServer;

import stubs.mixin.MixinAgent;

public final class FabricLaunch {
    public static MinecraftServer server;
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().mods().addAll(List.of(args));
        loadMod();
        print("attribute", class_7923.field_41190);
        print("item", class_7923.field_41178);
        print("criterion", class_7923.field_47496);
        System.out.println("species feature types: " + SpeciesFeatures.INSTANCE.typeNames());
        startServer();
        class_3222 player = join("Player");
        for (class_8781 node : server.method_3851().nodes()) {
            class_167 progress = player.method_14236().method_12882(node.method_53649());
            System.out.println("advancement " + node.method_53649().comp_1919() + (player.method_14236().visible().contains(node.method_53649()) ? " visible " : " hidden ") + progress);
        }
        if (!MixinAgent.FAILURES.isEmpty()) {
            System.err.println("Mixin failures: " + MixinAgent.FAILURES);
            System.exit(1);
        }
        System.out.println("no mixin failures");
    }

    private static void print(String kind, class_2378<?> registry) {
        for (class_2960 id : registry.ids()) System.out.println("registered " + kind + " " + id);
    }

    public static synchronized void loadMod() throws Exception {
        if (loaded) return;
        MixinAgent.loadTargets();
        if (!MixinAgent.FAILURES.isEmpty()) throw new IllegalStateException("Mixin failed: " + MixinAgent.FAILURES);
        loaded = true;
        JsonObject metadata = JsonParser.parseString(DataFiles.read(ClassLoader.getSystemResource("fabric.mod.json"))).getAsJsonObject();
        FabricLoader.getInstance().mods().add(metadata.get("id").getAsString());
        // Runs both the main and the client entrypoints in one JVM; a dedicated Fabric server
        // skips client entrypoints.
        for (String kind : List.of("main", "client")) {
            for (JsonElement entrypoint : metadata.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                // Only plain class names with a public no-argument constructor work here; Fabric
                // also accepts field and method references and language adapters.
                Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                if (instance instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) instance).onInitializeClient();
            }
        }
    }

    public static MinecraftServer startServer(Path... datapacks) {
        stopServer();
        server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTING.listeners().forEach(l -> l.onServerStarting(server));
        SpeciesFeatures.INSTANCE.load();
        Map<class_2960, JsonElement> advancements = new LinkedHashMap<>();
        DataFiles.find("advancement", List.of()).forEach((id, url) -> advancements.put(class_2960.method_60654(id), JsonParser.parseString(DataFiles.read(url))));
        class_3300 resources = (folder, filter) -> {
            Map<class_2960, URL> found = new LinkedHashMap<>();
            DataFiles.find(folder, List.of(datapacks)).forEach((id, url) -> { if (filter.test(class_2960.method_60654(id))) found.put(class_2960.method_60654(id), url); });
            return found;
        };
        server.method_3851().method_20725(advancements, resources, new net.minecraft.class_3695() {});
        return server;
    }

    public static class_3222 join(String name) {
        class_3222 player = new class_3222(server, name);
        server.method_3760().method_14570(player);
        server.method_3738().iterator().next().method_8649(player);
        player.method_14236();
        class_310.method_1551().field_1724 = new class_746(player);
        ServerPlayConnectionEvents.JOIN.listeners().forEach(l -> l.onPlayReady(new class_3244(player), new PacketSender() {}, server));
        return player;
    }

    public static void stopServer() {
        if (server == null) return;
        ServerLifecycleEvents.SERVER_STOPPING.listeners().forEach(l -> l.onServerStopping(server));
        server = null;
    }
}
