// Stand-in for Minecraft's ServerAdvancementLoader (not the real game): builds advancements from id -> JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2989 {
    private final Map<class_2960, class_8781> nodes = new LinkedHashMap<>();

    public class_8779 method_12896(class_2960 id) { class_8781 node = nodes.get(id); return node == null ? null : node.method_53649(); }
    public Collection<class_8781> nodes() { return nodes.values(); }
    public class_8781 node(class_2960 id) { return nodes.get(id); }

    public List<class_8781> roots() {
        List<class_8781> roots = new ArrayList<>();
        for (class_8781 node : nodes.values()) if (node.method_53651() == null) roots.add(node);
        return roots;
    }

    /**
     * One bad entry throws and ends the whole load, while Minecraft logs parse errors and skips
     * that advancement.
     */
    public void method_20725(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler) {
        nodes.clear();
        Map<class_2960, class_161> pending = new LinkedHashMap<>();
        map.forEach((id, json) -> pending.put(id, decode(json.getAsJsonObject())));
        boolean placed = true;
        while (placed) {
            placed = false;
            for (var it = pending.entrySet().iterator(); it.hasNext(); ) {
                var e = it.next();
                Optional<class_2960> parent = e.getValue().comp_1913();
                if (parent.isEmpty() || nodes.containsKey(parent.get())) {
                    nodes.put(e.getKey(), new class_8781(new class_8779(e.getKey(), e.getValue()), parent.map(nodes::get).orElse(null)));
                    it.remove();
                    placed = true;
                }
            }
        }
    }

    private static class_161 decode(JsonObject json) {
        Map<String, class_175<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), criterion(e.getValue().getAsJsonObject())));
        Optional<class_185> display = Optional.ofNullable(json.getAsJsonObject("display")).map(d -> new class_185(text(d.get("title")), text(d.get("description"))));
        return new class_161(Optional.ofNullable(json.get("parent")).map(p -> class_2960.method_60654(p.getAsString())), display, criteria);
    }

    private static <T extends class_184> class_175<T> criterion(JsonObject json) {
        @SuppressWarnings("unchecked")
        class_179<T> trigger = (class_179<T>) class_7923.field_47496.get(class_2960.method_60654(json.get("trigger").getAsString()));
        if (trigger == null) throw new IllegalArgumentException("Unknown trigger " + json.get("trigger"));
        return new class_175<>(trigger, trigger.method_54937().decode(json.has("conditions") ? json.get("conditions") : new JsonObject()));
    }

    /**
     * An object needs translate here, while Minecraft's text format also accepts other forms, such
     * as text.
     */
    private static class_2561 text(JsonElement json) {
        return json.isJsonObject() ? class_2561.method_43471(json.getAsJsonObject().get("translate").getAsString()) : class_2561.method_43470(json.getAsString());
    }
}
