// Stand-in for Minecraft's Component (not the real game): literal or translated through assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

public interface Component {
    String getString();
    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /**
     * Resolved eagerly from en_us.json of the key's second segment; vanilla defers lookup to the
     * active language.
     */
    static MutableComponent translatable(String key) {
        String[] parts = key.split("\\.");
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + (parts.length > 1 ? parts[1] : "minecraft") + "/lang/en_us.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject lang = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
                    if (lang.has(key)) return new MutableComponent(lang.get(key).getAsString());
                }
            }
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        return new MutableComponent(key);
    }
}
