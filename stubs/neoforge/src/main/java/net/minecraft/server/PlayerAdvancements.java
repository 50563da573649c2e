// Stand-in for Minecraft's PlayerAdvancements (not the real game): progress, awards and the vanilla visibility rule.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
    private Set<AdvancementHolder> visible = new LinkedHashSet<>();
    private final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();
    private Set<AdvancementHolder> progressChanged = new LinkedHashSet<>();
    private final Set<ResourceLocation> sentToClient = new LinkedHashSet<>();
    private final ServerAdvancementManager manager;

    public PlayerAdvancements(ServerAdvancementManager manager) {
        this.manager = manager;
        for (AdvancementNode node : manager.nodes()) progress.put(node.holder(), new AdvancementProgress(node.holder().value().criteria().keySet()));
        for (AdvancementNode root : manager.roots()) updateDisplay(root);
    }

    /**
     * Unknown holders give null here; vanilla starts a fresh progress for them.
     */
    public AdvancementProgress getOrStartProgress(AdvancementHolder holder) { return progress.get(holder); }
    public Set<AdvancementHolder> visible() { return visible; }
    public Set<ResourceLocation> sentToClient() { return sentToClient; }

    /**
     * Granting only records the criterion and refreshes visibility; vanilla also grants rewards
     * and announces completion in chat.
     */
    public boolean award(AdvancementHolder holder, String criterion) {
        AdvancementProgress p = progress.get(holder);
        if (p == null || !p.grantProgress(criterion)) return false;
        progressChanged.add(holder);
        AdvancementNode root = manager.node(holder.id());
        while (root.parent() != null) root = root.parent();
        updateDisplay(root);
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends CriterionTriggerInstance> void trigger(CriterionTrigger<T> trigger, Predicate<T> predicate) {
        for (var e : List.copyOf(progress.entrySet())) {
            List<String> open = new ArrayList<>();
            e.getValue().getRemainingCriteria().forEach(open::add);
            e.getKey().value().criteria().forEach((name, c) -> {
                if (c.trigger() == trigger && open.contains(name) && predicate.test((T) c.triggerInstance())) award(e.getKey(), name);
            });
        }
    }

    private void updateDisplay(AdvancementNode root) {
        Set<AdvancementHolder> added = new LinkedHashSet<>();
        Set<ResourceLocation> removed = new LinkedHashSet<>();
        updateTreeVisibility(root, added, removed);
        for (AdvancementHolder holder : added) sentToClient.add(holder.id());
        sentToClient.removeAll(removed);
    }

    private void updateTreeVisibility(AdvancementNode root, Set<AdvancementHolder> added, Set<ResourceLocation> removed) {
        List<AdvancementNode> nodes = new ArrayList<>(List.of(root));
        for (int i = 0; i < nodes.size(); i++) {
            AdvancementNode node = nodes.get(i);
            node.children().forEach(nodes::add);
            AdvancementHolder holder = node.holder();
            // Shown when root, done or parent done; vanilla's hidden display flag is not modeled,
            // as DisplayInfo here has none.
            boolean show = node.parent() == null || done(node) || done(node.parent());
            if (show && visible.add(holder)) {
                added.add(holder);
                if (progress.containsKey(holder)) progressChanged.add(holder);
            } else if (!show && visible.remove(holder)) {
                removed.add(holder.id());
            }
        }
    }

    private boolean done(AdvancementNode node) { AdvancementProgress p = progress.get(node.holder()); return p != null && p.isDone(); }
}
