// Stand-in for Minecraft's ServerAdvancementManager (not the real game): builds advancements from id -> JSON.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementNode> nodes = new LinkedHashMap<>();

    public AdvancementHolder get(ResourceLocation id) { AdvancementNode node = nodes.get(id); return node == null ? null : node.holder(); }
    public Collection<AdvancementNode> nodes() { return nodes.values(); }
    public AdvancementNode node(ResourceLocation id) { return nodes.get(id); }

    public List<AdvancementNode> roots() {
        List<AdvancementNode> roots = new ArrayList<>();
        for (AdvancementNode node : nodes.values()) if (node.parent() == null) roots.add(node);
        return roots;
    }

    /**
     * Advancements whose parent never loads are dropped without a log; vanilla logs them.
     */
    public void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        nodes.clear();
        Map<ResourceLocation, Advancement> pending = new LinkedHashMap<>();
        map.forEach((id, json) -> pending.put(id, decode(json.getAsJsonObject())));
        boolean placed = true;
        while (placed) {
            placed = false;
            for (var it = pending.entrySet().iterator(); it.hasNext(); ) {
                var e = it.next();
                Optional<ResourceLocation> parent = e.getValue().parent();
                if (parent.isEmpty() || nodes.containsKey(parent.get())) {
                    nodes.put(e.getKey(), new AdvancementNode(new AdvancementHolder(e.getKey(), e.getValue()), parent.map(nodes::get).orElse(null)));
                    it.remove();
                    placed = true;
                }
            }
        }
    }

    /**
     * Reads only parent, criteria and display title and description; rewards, requirements, icon,
     * frame and flags are ignored, where vanilla decodes them.
     */
    private static Advancement decode(JsonObject json) {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), criterion(e.getValue().getAsJsonObject())));
        Optional<DisplayInfo> display = Optional.ofNullable(json.getAsJsonObject("display")).map(d -> new DisplayInfo(text(d.get("title")), text(d.get("description"))));
        return new Advancement(Optional.ofNullable(json.get("parent")).map(p -> ResourceLocation.parse(p.getAsString())), display, criteria);
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> criterion(JsonObject json) {
        @SuppressWarnings("unchecked")
        CriterionTrigger<T> trigger = (CriterionTrigger<T>) BuiltInRegistries.TRIGGER_TYPES.get(ResourceLocation.parse(json.get("trigger").getAsString()));
        if (trigger == null) throw new IllegalArgumentException("Unknown trigger " + json.get("trigger"));
        return new Criterion<>(trigger, trigger.codec().decode(json.has("conditions") ? json.get("conditions") : new JsonObject()));
    }

    /**
     * Objects are read only through their translate key; vanilla parses the full text component
     * format, such as text objects and arguments.
     */
    private static Component text(JsonElement json) {
        return json.isJsonObject() ? Component.translatable(json.getAsJsonObject().get("translate").getAsString()) : Component.literal(json.getAsString());
    }
}
