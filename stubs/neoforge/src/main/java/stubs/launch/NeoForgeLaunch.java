// Stand-in for the NeoForge launch (not the real loader): loads the mod from neoforge.mods.toml, starts the integrated server and lets a player join.
package stubs.launch;

import com.cobblemon.mod.common.api.pokemon.feature.SpeciesFeatures;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import stubs.mixin.MixinAgent;

public final class NeoForgeLaunch {
    public static ModContainer container;

    public static void main(String[] args) throws Exception {
        ModList.get().mods().addAll(List.of(args));
        loadMod();
        print("attribute", BuiltInRegistries.ATTRIBUTE);
        print("item", BuiltInRegistries.ITEM);
        print("criterion", BuiltInRegistries.TRIGGER_TYPES);
        System.out.println("species feature types: " + SpeciesFeatures.INSTANCE.typeNames());
        startServer();
        ServerPlayer player = join("Player");
        for (AdvancementNode node : ServerLifecycleHooks.getCurrentServer().getAdvancements().nodes()) {
            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(node.holder());
            System.out.println("advancement " + node.holder().id() + (player.getAdvancements().visible().contains(node.holder()) ? " visible " : " hidden ") + progress);
        }
        if (!MixinAgent.FAILURES.isEmpty()) {
            System.err.println("Mixin failures: " + MixinAgent.FAILURES);
            System.exit(1);
        }
        System.out.println("no mixin failures");
    }

    private static void print(String kind, Registry<?> registry) {
        for (ResourceLocation id : registry.keySet()) System.out.println("registered " + kind + " " + id);
    }

    public static synchronized void loadMod() throws Exception {
        if (container != null) return;
        MixinAgent.loadTargets();
        if (!MixinAgent.FAILURES.isEmpty()) throw new IllegalStateException("Mixin failed: " + MixinAgent.FAILURES);
        String toml = DataFiles.read(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml"));
        Matcher modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!modId.find()) throw new IllegalStateException("No modId in neoforge.mods.toml");
        container = new ModContainer(modId.group(1));
        ModList.get().mods().add(modId.group(1));
        for (String name : scanClasses()) {
            Class<?> type = Class.forName(name, false, ClassLoader.getSystemClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            // Needs a public constructor taking only ModContainer, while NeoForge also accepts
            // IEventBus and Dist parameters.
            if (mod != null && mod.value().equals(container.getModId())) type.getConstructor(ModContainer.class).newInstance(container);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(container.getModId())) subscribe(type);
        }
        // Posts one RegisterEvent naming no registry, where NeoForge posts one per registry.
        container.getEventBus().post(new RegisterEvent());
        container.getEventBus().post(new EntityAttributeModificationEvent());
        container.getEventBus().post(new FMLCommonSetupEvent());
    }

    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            // The listener added below always uses NORMAL priority and never receives cancelled
            // events, ignoring the priority and receiveCanceled set in @SubscribeEvent, which
            // NeoForge honours.
            Class<? extends Event> event = (Class<? extends Event>) method.getParameterTypes()[0];
            (IModBusEvent.class.isAssignableFrom(event) ? container.getEventBus() : NeoForge.EVENT_BUS).addListener(EventPriority.NORMAL, false, (Class<Event>) event, e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            });
        }
    }

    private static List<String> scanClasses() throws Exception {
        URL root = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
        Path base = Path.of(root.toURI()).getParent().getParent();
        try (var files = java.nio.file.Files.walk(base)) {
            // Nested classes and paths containing /mixins/ are dropped, so their @Mod or
            // @EventBusSubscriber annotations are never read, unlike NeoForge's scan.
            return files.map(base::relativize).map(Path::toString).filter(p -> p.endsWith(".class") && !p.contains("$") && !p.contains("/mixins/"))
                    .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
        }
    }

    public static MinecraftServer startServer(Path... datapacks) {
        stopServer();
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        SpeciesFeatures.INSTANCE.load();
        Map<ResourceLocation, JsonElement> advancements = new LinkedHashMap<>();
        DataFiles.find("advancement", List.of()).forEach((id, url) -> advancements.put(ResourceLocation.parse(id), JsonParser.parseString(DataFiles.read(url))));
        ResourceManager resources = (folder, filter) -> {
            Map<ResourceLocation, URL> found = new LinkedHashMap<>();
            DataFiles.find(folder, List.of(datapacks)).forEach((id, url) -> { if (filter.test(ResourceLocation.parse(id))) found.put(ResourceLocation.parse(id), url); });
            return found;
        };
        server.getAdvancements().apply(advancements, resources, new net.minecraft.util.profiling.ProfilerFiller() {});
        return server;
    }

    public static ServerPlayer join(String name) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer player = new ServerPlayer(server, name);
        server.getPlayerList().placeNewPlayer(player);
        server.getAllLevels().iterator().next().addFreshEntity(player);
        player.getAdvancements();
        Minecraft.getInstance().player = new LocalPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void stopServer() {
        ServerLifecycleHooks.currentServer = null;
    }
}
