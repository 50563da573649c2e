// Stand-in for Minecraft's Text (not the real game): literal or translated through assets/*/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

public interface class_2561 {
    String getString();
    static class_5250 method_43470(String text) { return new class_5250(text); }

    /**
     * Resolves the key at once from en_us.json, while Minecraft translates by the active language
     * when the text is shown.
     */
    static class_5250 method_43471(String key) {
        String[] parts = key.split("\\.");
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + (parts.length > 1 ? parts[1] : "minecraft") + "/lang/en_us.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject lang = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
                    if (lang.has(key)) return new class_5250(lang.get(key).getAsString());
                }
            }
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        return new class_5250(key);
    }
}
