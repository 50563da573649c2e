// Stand-in for Minecraft's CompoundTag (not the real game): string values by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean contains(String key) { return values.containsKey(key); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
}
