// Stand-in for a mod loader's Mixin launch (not a real loader): boots sponge-mixin as a Java agent and weaves the mod's mixins.
package stubs.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Field;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;

public final class MixinAgent {
    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/",
            "com/google/", "kotlin/", "org/slf4j/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/",
            "io/netty/", "net/jodah/", "net/neoforged/bus/", "org/jetbrains/", "stubs/mixin/"};

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        // The side is always CLIENT, so client-only mixins apply even while the test runs a
        // server, whereas a loader picks the side from how the game was launched.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : configs()) {
            Mixins.addConfiguration(config);
        }
        AgentMixinService.phases.accept(MixinEnvironment.Phase.INIT);
        AgentMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || loader != ClassLoader.getSystemClassLoader() || skipped(name)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] woven = AgentMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                    return woven == bytes ? null : woven;
                } catch (Throwable t) {
                    // The failure is recorded in FAILURES and the class then loads unwoven, rather
                    // than stopping the launch as a loader would.
                    fail("Mixin failed on " + name, t);
                    return null;
                }
            }
        });
    }

    public static void loadTargets() throws ReflectiveOperationException {
        Field processor = AgentMixinService.transformer.getClass().getDeclaredField("processor");
        processor.setAccessible(true);
        Field configs = processor.getType().getDeclaredField("configs");
        configs.setAccessible(true);
        for (Object config : (List<?>) configs.get(processor.get(AgentMixinService.transformer))) {
            for (String target : ((IMixinConfig) config).getTargets()) {
                Class.forName(target, false, ClassLoader.getSystemClassLoader());
            }
        }
    }

    static void fail(String message, Throwable t) {
        FAILURES.add(message + (t == null ? "" : ": " + t));
        System.err.println("[mixin] FAILURE " + message);
        if (t != null) {
            t.printStackTrace();
        }
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> configs() throws Exception {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            for (JsonElement mixin : JsonParser.parseString(read(url)).getAsJsonObject().getAsJsonArray("mixins")) {
                configs.add(mixin.isJsonObject() ? mixin.getAsJsonObject().get("config").getAsString() : mixin.getAsString());
            }
        }
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            // Any line of the form config = "..." counts, in any table, whereas NeoForge reads
            // only the config entries of [[mixins]] tables.
            Matcher matcher = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(read(url));
            while (matcher.find()) {
                configs.add(matcher.group(1));
            }
        }
        return configs;
    }

    private static String read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
