// Stand-in for Minecraft's PlayerAdvancementTracker (not the real game): progress, grants and the vanilla visibility rule.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_2985 {
    private Set<class_8779> field_13390 = new LinkedHashSet<>();
    private final Map<class_8779, class_167> field_41735 = new LinkedHashMap<>();
    private Set<class_8779> field_13388 = new LinkedHashSet<>();
    private final Set<class_2960> sentToClient = new LinkedHashSet<>();
    private final class_2989 loader;

    /**
     * Every progress starts empty, while Minecraft loads saved progress from the player's file.
     */
    public class_2985(class_2989 loader) {
        this.loader = loader;
        for (class_8781 node : loader.nodes()) field_41735.put(node.method_53649(), new class_167(node.method_53649().comp_1920().criteria().keySet()));
        for (class_8781 root : loader.roots()) updateDisplay(root);
    }

    public class_167 method_12882(class_8779 entry) { return field_41735.get(entry); }
    public Set<class_8779> visible() { return field_13390; }
    public Set<class_2960> sentToClient() { return sentToClient; }

    /**
     * Only marks the criterion and refreshes visibility, while on completion Minecraft also grants
     * rewards and may announce it in chat.
     */
    public boolean method_12878(class_8779 entry, String criterion) {
        class_167 progress = field_41735.get(entry);
        if (progress == null || !progress.method_743(criterion)) return false;
        field_13388.add(entry);
        class_8781 root = loader.node(entry.comp_1919());
        while (root.method_53651() != null) root = root.method_53651();
        updateDisplay(root);
        return true;
    }

    @SuppressWarnings("unchecked")
    <T extends class_184> void trigger(class_179<T> criterion, Predicate<T> predicate) {
        for (var e : List.copyOf(field_41735.entrySet())) {
            List<String> open = new ArrayList<>();
            e.getValue().method_731().forEach(open::add);
            e.getKey().comp_1920().criteria().forEach((name, c) -> {
                if (c.trigger() == criterion && open.contains(name) && predicate.test((T) c.conditions())) method_12878(e.getKey(), name);
            });
        }
    }

    private void updateDisplay(class_8781 root) {
        Set<class_8779> toEarn = new LinkedHashSet<>();
        Set<class_2960> toRemove = new LinkedHashSet<>();
        method_48027(root, toEarn, toRemove);
        for (class_8779 entry : toEarn) sentToClient.add(entry.comp_1919());
        sentToClient.removeAll(toRemove);
    }

    private void method_48027(class_8781 root, Set<class_8779> toEarn, Set<class_2960> toRemove) {
        List<class_8781> nodes = new ArrayList<>(List.of(root));
        for (int i = 0; i < nodes.size(); i++) {
            class_8781 node = nodes.get(i);
            node.method_53653().forEach(nodes::add);
            class_8779 entry = node.method_53649();
            boolean show = node.method_53651() == null || done(node) || done(node.method_53651());
            if (show && field_13390.add(entry)) {
                toEarn.add(entry);
                if (field_41735.containsKey(entry)) field_13388.add(entry);
            } else if (!show && field_13390.remove(entry)) {
                toRemove.add(entry.comp_1919());
            }
        }
    }

    private boolean done(class_8781 node) { class_167 progress = field_41735.get(node.method_53649()); return progress != null && progress.method_740(); }
}
