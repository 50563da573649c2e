// Stand-in for Minecraft's NbtCompound (not the real game): string and compound values by key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
}
